// Stand-in for the TuSdk image SDK (served by no registry here): online face marking; its server cannot be reached, so it answers at once with a failure.
package org.lasque.tusdk.core.network.analysis;

import android.graphics.Bitmap;

public class ImageMarkFaceAnalysis extends ImageOnlineAnalysis {

    public interface ImageFaceMarkAnalysisListener {
        void onImageFaceAnalysisCompleted(ImageMarkFaceResult result, ImageAnalysisType type);
    }

    /** Answers on the calling thread with ServiceFailed and no result. */
    public void analysisWithThumb(Bitmap thumb, ImageFaceMarkAnalysisListener listener) {
        listener.onImageFaceAnalysisCompleted(null, ImageAnalysisType.ServiceFailed);
    }
}
