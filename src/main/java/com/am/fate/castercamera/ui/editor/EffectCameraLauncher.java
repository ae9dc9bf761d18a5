/*
 * Shows the camera and then opens the multi-edit editor on the captured image. There is no
 * filtering step between the two. launchRichEdit must run first, because it stores the activity
 * that onComponentFinished uses.
 */
package com.am.fate.castercamera.ui.editor;

import android.app.Activity;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuCameraComponent;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * Camera, then the multi-edit component; ShareResultDelegate opens the share screen.
 */
public class EffectCameraLauncher implements TuSdkComponent.TuSdkComponentDelegate {

    /**
     * The launching activity also starts the editor, since the camera screen closes after the shot.
     */
    private Activity activity;

    public void launchRichEdit(Activity activity) {
        this.activity = activity;
        // The captured photo comes back to onComponentFinished below.
        TuCameraComponent component = TuSdkGeeV1.cameraCommponent(activity, this);
        component.showComponent();
    }

    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // Without a captured picture nothing opens.
        if (result.image != null) {
            TuEditMultipleComponent component = TuSdkGeeV1.editMultipleCommponent(
                    activity, new ShareResultDelegate(this));
            component.setImage(result.image);
            // The album option is set before showComponent, so the edited photo is saved to the
            // album.
            component.componentOption().editMultipleOption().setSaveToAlbum(true);
            component.showComponent();
        }
    }
}
