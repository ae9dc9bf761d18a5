/*
 * Routes an album selection by its size. One image goes back to launcher.launchEditor, and two or
 * more have their paths collected and sent to ComposePhotoActivity under "selected_paths". A null
 * or empty selection does nothing.
 */
package com.am.fate.castercamera.ui.editor;

import android.app.Activity;
import android.content.Intent;

import com.am.fate.castercamera.ui.activitys.ComposePhotoActivity;

import java.util.ArrayList;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

class MultiImageResultDelegate implements TuSdkComponent.TuSdkComponentDelegate {
    /**
     * The launcher is used only in the single-image case, and the stored activity, not
     * lastFragment, starts either next step.
     */
    final ComponentLauncher launcher;
    final Activity activity;

    MultiImageResultDelegate(ComponentLauncher launcher, Activity activity){
        this.launcher = launcher;
        this.activity = activity;
    }

    /**
     * 使用结果委托
     *
     * @param result 相册组件返回的数据
     * @param error 异常
     * @param lastFragment 组件控制器
     */
    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // error is not checked here, so only the image list decides what happens.
        if (result.images != null && result.images.size() > 0) {
            if (result.images.size() == 1) {
                launcher.launchEditor(activity, result.images.get(0).path);
            } else {// 多选一张以上使用拼图模块
                // For example, picking three photos gives a list of three paths in the order
                // result.images holds them.
                ArrayList<String> paths = new ArrayList<String>();
                for (ImageSqlInfo info : result.images) {
                    paths.add(info.path);
                }
                Intent intent = new Intent(activity, ComposePhotoActivity.class);
                intent.putStringArrayListExtra("selected_paths", paths);
                activity.startActivity(intent);
            }
        }
    }
}
