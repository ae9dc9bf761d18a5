// Stand-in for the TuSdk image SDK (served by no registry here): its camera, a device; this one captures a blank frame of the display's size.
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class TuCameraComponent extends TuSdkComponent {

    public TuCameraComponent(Activity activity, TuSdkComponentDelegate delegate) {
        super(activity, delegate);
    }

    /** Opens the camera screen, which reports one frame and closes. */
    @Override
    public void showComponent() {
        CameraFragment fragment = new CameraFragment();
        fragment.component = this;
        new TuSdkHelperComponent(getComponentActivity()).presentModalNavigationActivity(fragment, true);
    }

    private void onCameraShown(CameraFragment fragment) {
        DisplayMetrics display = fragment.getResources().getDisplayMetrics();
        TuSdkResult result = new TuSdkResult();
        result.image = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        notifyResult(result, null, fragment);
        fragment.getActivity().finish();
    }

    /** The camera screen: with no camera to show, it captures once it is up. */
    public static class CameraFragment extends TuFragment {
        TuCameraComponent component;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            component.onCameraShown(this);
        }
    }
}
