/*
 * Chains three asynchronous steps through delegate callbacks: launchRichEdit shows the camera,
 * onComponentFinished sends the shot to the skin filter, and onGetSkinFilterResult opens the
 * multi-edit editor with the filtered bitmap. The same launcher instance receives every callback,
 * and launchRichEdit must run first because it stores the activity that openEditor needs.
 */
package com.am.fate.castercamera.ui.editor;

import android.app.Activity;
import android.graphics.Bitmap;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.seles.tusdk.SkinFilterManager;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuCameraComponent;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * Camera, then the beauty pipeline, then the multi-edit component; ShareEditDelegate opens the
 * share screen.
 */
public class BeautyCameraLauncher implements TuSdkComponent.TuSdkComponentDelegate,
        SkinFilterManager.SkinFilterManagerDelegate {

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
            // Passes this launcher as the delegate, so the filtered bitmap arrives at
            // onGetSkinFilterResult.
            SkinFilterManager.init().process(result.image, this);
        }
    }

    /**
     * Called on a worker thread; the editor is opened on the main thread.
     */
    @Override
    public void onGetSkinFilterResult(final Bitmap result) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                openEditor(result);
            }
        });
    }

    private void openEditor(Bitmap bitmap) {
        TuEditMultipleComponent component = TuSdkGeeV1.editMultipleCommponent(
                activity, new ShareEditDelegate(this));
        component.setImage(bitmap);
        // The options are set before showComponent, so the edited photo is saved to the album.
        component.componentOption().editMultipleOption().setSaveToAlbum(true);
        component.showComponent();
    }
}
