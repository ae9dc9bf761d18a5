/*
 * Receives the result of the editor opened by ComponentLauncher.launchEditor and, if an edited
 * image path came back, starts ShareActivity with it from the activity that launched the editor.
 */
package com.am.fate.castercamera.ui.editor;

import android.app.Activity;
import android.content.Intent;

import com.am.fate.castercamera.ui.activitys.ShareActivity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * 图片结果单个代理
 */
class SingleImageResultDelegate implements TuSdkComponent.TuSdkComponentDelegate
{
    final ComponentLauncher launcher;
    /**
     * This is the activity given to launchEditor, and it starts ShareActivity instead of
     * lastFragment's activity.
     */
    final Activity activity;

    SingleImageResultDelegate(ComponentLauncher launcher, Activity activity){
        this.launcher = launcher;
        this.activity = activity;
    }

    /**
     * 使用结果委托
     *
     * @param result 编辑组件返回的数据
     * @param error 异常
     * @param lastFragment 组件控制器
     */
    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment)
    {
        // Nothing happens when imageSqlInfo or its path is null, and error is not checked.
        if (result.imageSqlInfo != null && result.imageSqlInfo.path != null) {
            // 创建新的页面进行保存和分享
            Intent newIntent = new Intent(activity, ShareActivity.class);
            newIntent.putExtra("share_photo_path", result.imageSqlInfo.path);
            activity.startActivity(newIntent);
        }
    }
}
