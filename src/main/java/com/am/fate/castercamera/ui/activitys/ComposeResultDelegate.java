/*
 * Receives the TuSdk editor's completion callback for ComposePhotoActivity. When the result
 * carries a saved image path, it opens ShareActivity with that path under the "share_photo_path"
 * extra.
 */
package com.am.fate.castercamera.ui.activitys;

import android.content.Intent;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

class ComposeResultDelegate implements TuSdkComponent.TuSdkComponentDelegate {

    final ComposePhotoActivity activity;

    ComposeResultDelegate(ComposePhotoActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastContext) {
        // The error and lastContext arguments are not read. A result without imageSqlInfo or
        // without a path starts nothing.
        if (result.imageSqlInfo != null && result.imageSqlInfo.path != null) {

            final Intent shareIntent = new Intent(activity, ShareActivity.class);
            shareIntent.putExtra("share_photo_path", result.imageSqlInfo.path);
            activity.startActivity(shareIntent);

        }

    }

}
