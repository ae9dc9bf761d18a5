/*
 * Starts the TuSdk photo flows and sends their output on to the next screen. launchRichEdit opens
 * the rich-edit component with this class as its delegate, so its first result image goes to
 * ShareActivity. launchAlbum opens a multi-select album through MultiImageResultDelegate, which
 * calls back into launchEditor for a single pick. launchEditor opens the multi-edit component, and
 * SingleImageResultDelegate passes its output to ShareActivity.
 */
package com.am.fate.castercamera.ui.editor;

import android.app.Activity;
import android.content.Intent;

import com.am.fate.castercamera.ui.activitys.ShareActivity;

import java.io.File;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.geev2.TuSdkGeeV2;
import org.lasque.tusdk.geev2.impl.components.TuAlbumMultipleComponent;
import org.lasque.tusdk.geev2.impl.components.TuRichEditComponent;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * This class is the delegate only for the rich-edit flow, while the album and editor flows use
 * their own delegates, which hold a reference to it.
 */
public class ComponentLauncher implements TuSdkComponent.TuSdkComponentDelegate{

    public void launchRichEdit(Activity activity)
    {
        TuRichEditComponent component  = TuSdkGeeV2.richEditCommponent(activity, this);

        // 设置相册
        component.componentOption().albumMultipleComponentOption().albumListOption()
                .setMaxSelection(9); // 最大9张

        // 设置多图编辑
        component.componentOption().editMultipleComponentOption()
                .setMaxEditImageCount(9);

        // Asks the component to close itself on completion before it is shown.
        component.setAutoDismissWhenCompleted(true)
                .showComponent();
    }

    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // Only the first image is forwarded. If three images come back, only images.get(0).path
        // goes out under "share_photo_path", and a null or empty list opens nothing.
        if (result.images != null && result.images.size() > 0) {
            // 创建新的页面进行保存和分享
            Intent newIntent = new Intent(lastFragment.getActivity(), ShareActivity.class);
            newIntent.putExtra("share_photo_path", result.images.get(0).path);
            lastFragment.getActivity().startActivity(newIntent);
        }
    }

    /**
     * 启动相册
     */
    public void launchAlbum(Activity activity) {
        TuAlbumMultipleComponent component =
                TuSdkGeeV2.albumMultipleCommponent(activity, new MultiImageResultDelegate(this, activity), 9);
        // The album grid is told not to show a camera cell.
        component.componentOption().albumListOption().setDisplayCameraCell(false);
        component.showComponent();
    }

    /**
     * 启动编辑组件
     *
     * @param activity 启动组件的activity
     * @param imagePath 图片路径
     */
    final void launchEditor(Activity activity, String imagePath) {
        // This is package-private and is called by MultiImageResultDelegate when exactly one image
        // was picked.
        TuEditMultipleComponent editMultipleComponent = TuSdkGeeV1.editMultipleCommponent(
                activity, new SingleImageResultDelegate(this, activity)
        );
        // The picked image's file is set as the component's temp file path before it is shown.
        editMultipleComponent.setTempFilePath(new File(imagePath));
        editMultipleComponent.showComponent();
    }
}
