/*
 * Shows the home screen and sends its five buttons to launchers for the beauty camera, effect
 * camera, online filter market, puzzle album flow and rich edit. Each tap also forwards a named
 * event through LibraryBridge. The taps reach onClick through listeners set by
 * MainActivity$$ViewBinder. onResume forwards a show event every time the screen comes to the
 * foreground.
 */
package com.am.fate.castercamera.ui.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.helper.bridge.LibraryBridge;
import com.am.fate.castercamera.ui.editor.BeautyCameraLauncher;
import com.am.fate.castercamera.ui.editor.ComponentLauncher;
import com.am.fate.castercamera.ui.editor.EffectCameraLauncher;

import org.lasque.tusdk.impl.components.filter.TuFilterOnlineFragment;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on first creation, so returning from any launched
        // screen sends the event again.
        LibraryBridge.forwardSecondary(this, "show_main_activity");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @OnClick({R.id.ll_filter, R.id.ll_beauty_camera, R.id.ll_puzzle, R.id.iv_album, R.id.ll_cymera})
    void onClick(View view) {
        // Each case starts its screen before forwarding its event. Ids outside the five fall
        // through without effect.
        switch (view.getId()) {
            case R.id.ll_beauty_camera:
                new BeautyCameraLauncher().launchRichEdit(this);
                LibraryBridge.forwardPrimary(this, "click_beauty_camera");
                break;
            case R.id.ll_cymera:
                new EffectCameraLauncher().launchRichEdit(this);
                LibraryBridge.forwardPrimary(this, "click_effect_camera");
                break;
            case R.id.ll_filter:
                TuFilterOnlineFragment filterOnlineFragment = new TuFilterOnlineFragment();
                // The filter market is shown as a modal navigation activity wrapping a fresh
                // fragment on every tap.
                new TuSdkHelperComponent(this).presentModalNavigationActivity(filterOnlineFragment, true);
                LibraryBridge.forwardPrimary(this, "click_filter_market");
                break;
            case R.id.ll_puzzle:
                // Puzzle and album both create a new ComponentLauncher, but puzzle calls
                // launchAlbum while album calls launchRichEdit.
                new ComponentLauncher().launchAlbum(this);
                LibraryBridge.forwardPrimary(this, "click_puzzle");
                break;
            case R.id.iv_album:
                new ComponentLauncher().launchRichEdit(this);
                LibraryBridge.forwardPrimary(this, "click_album");
                break;
        }
    }

}
