// Stand-in for the TuSdk image SDK (served by no registry here): its skin whitening GPU filter; nothing here draws, so its settings change nothing.
package org.lasque.tusdk.core.seles.tusdk.filters.skins;

import android.graphics.PointF;

import org.lasque.tusdk.core.seles.sources.SelesOutInput;

public class TuSDKSkinWhiteningFilter extends SelesOutInput {

    public void setSmoothing(float smoothing) {
    }

    public void setWhitening(float whitening) {
    }

    public void setSkinColor(float skinColor) {
    }

    public void setEyeEnlargeSize(float eyeEnlargeSize) {
    }

    public void setChinSize(float chinSize) {
    }

    public void updateFaceFeatures(PointF[] points, float angle) {
    }
}
