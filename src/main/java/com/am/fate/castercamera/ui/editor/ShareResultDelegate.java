/*
 * Handles a component's finish for EffectCameraLauncher. It logs the outcome, then opens
 * ShareActivity from the result controller's activity when the result includes an image path,
 * passing that path under "share_photo_path".
 */
package com.am.fate.castercamera.ui.editor;

import android.content.Intent;

import com.am.fate.castercamera.ui.activitys.ShareActivity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * 组件结果代理
 */
class ShareResultDelegate implements TuSdkComponent.TuSdkComponentDelegate
{

    final EffectCameraLauncher owner;

    ShareResultDelegate(EffectCameraLauncher launcher){
        owner = launcher;
    }

    /**
     * 使用结果委托
     *
     * @param result 组件返回的数据
     * @param error 异常
     * @param resultController 组件控制器
     */
    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment resultController)
    {
        // The log is written before any check, so failures show up here too.
        TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);
        // A missing imageSqlInfo or a null path leaves the user where they are, and error is not
        // checked.
        if (result.imageSqlInfo != null && result.imageSqlInfo.path != null) {
            Intent newIntent = new Intent(resultController.getActivity(), ShareActivity.class);
            newIntent.putExtra("share_photo_path", result.imageSqlInfo.path);
            resultController.getActivity().startActivity(newIntent);
        }
    }
}
