/*
 * Handles the finish of an edit component started for BeautyCameraLauncher. It logs the result and
 * error, and if the result carries a saved image path, it opens ShareActivity from lastFragment's
 * activity with that path.
 */
package com.am.fate.castercamera.ui.editor;

import android.content.Intent;

import com.am.fate.castercamera.ui.activitys.ShareActivity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * 分享编辑代理
 */
class ShareEditDelegate implements TuSdkComponent.TuSdkComponentDelegate
{
    final BeautyCameraLauncher owner;

    ShareEditDelegate(BeautyCameraLauncher launcher){
        owner = launcher;
    }

    /**
     * 组件发送事件
     * @param result    处理结果
     * @param error     如果处理失败，则会有异常说明
     * @param lastFragment  最后一个Fragment
     */
    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        // This logs every callback, including failed or empty ones, before any checks.
        TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);

        // Both imageSqlInfo and its path must be non-null, otherwise no screen opens.
        if (result.imageSqlInfo != null && result.imageSqlInfo.path != null) {
            // 创建新的页面进行保存和分享
            Intent newIntent = new Intent(lastFragment.getActivity(), ShareActivity.class);
            newIntent.putExtra("share_photo_path", result.imageSqlInfo.path);

            lastFragment.getActivity().startActivity(newIntent);
        }
    }
}
