// Stand-in for the TuSdk image SDK (served by no registry here): the base of the album list screen: root layout, navigator bar, storage permission, progress hub, presenting and closing.
package org.lasque.tusdk.modules.components.album;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.ThreadHelper;
import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;
import org.lasque.tusdk.core.view.TuSdkViewHelper;
import org.lasque.tusdk.core.view.widget.TuSdkNavigatorBar;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.lasque.tusdk.modules.components.TuSdkComponentErrorListener;

import java.util.ArrayList;

public abstract class TuAlbumMultipleListFragmentBase extends TuFragment {

    private static final int REQUEST_PERMISSIONS = 1;
    /** Photos need READ_MEDIA_IMAGES from Android 13 (SDK 33) on, READ_EXTERNAL_STORAGE below. */
    private static final String[] REQUIRED_PERMISSIONS = {Build.VERSION.SDK_INT >= 33
            ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE};

    private int rootViewLayoutId;
    private ViewGroup rootView;
    private ProgressDialog hub;
    private TuSdkComponentErrorListener errorListener;

    /** The permission alert's confirm button opens the app's system settings. */
    protected TuSdkViewHelper.AlertDelegate permissionAlertDelegate = new TuSdkViewHelper.AlertDelegate() {
        @Override
        public void onAlertConfirm(AlertDialog dialog) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getActivity().getPackageName(), null)));
        }
    };

    public int getRootViewLayoutId() {
        return rootViewLayoutId;
    }

    public void setRootViewLayoutId(int rootViewLayoutId) {
        this.rootViewLayoutId = rootViewLayoutId;
    }

    public void setErrorListener(TuSdkComponentErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    public abstract ArrayList<AlbumSqlInfo> getGroups();

    public abstract Class<?> getPreviewFragmentClazz();

    public abstract int getPreviewFragmentLayoutId();

    public abstract void notifySelectedGroup(AlbumSqlInfo info);

    public abstract void navigatorBarLeftAction(TuSdkNavigatorBar.NavigatorBarButtonInterface button);

    /** The bar of the root layout (id lsq_navigatorBar), once inflated. */
    protected abstract void navigatorBarLoaded(TuSdkNavigatorBar bar);

    /** The root layout, once inflated and its bar loaded. */
    protected abstract void viewDidLoad(ViewGroup viewGroup);

    protected abstract void onPermissionGrantedResult(boolean granted);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(getRootViewLayoutId(), container, false);
        navigatorBarLoaded(getViewById("lsq_navigatorBar"));
        viewDidLoad(rootView);
        return rootView;
    }

    public <T extends View> T getViewById(String name) {
        return rootView.findViewById(TuSdkContext.getIdResId(name));
    }

    protected boolean hasRequiredPermission() {
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void requestRequiredPermissions() {
        requestPermissions(REQUIRED_PERMISSIONS, REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) return;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        onPermissionGrantedResult(granted);
    }

    /** Shows a progress hub with the message. */
    protected void hubStatus(String message) {
        hubDismissRightNow();
        hub = ProgressDialog.show(getActivity(), null, message, true, false);
    }

    protected void hubDismiss() {
        hubDismissRightNow();
    }

    protected void hubDismissRightNow() {
        if (hub == null) return;
        hub.dismiss();
        hub = null;
    }

    protected void showView(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Runs the task on the main thread while this screen's view still exists. */
    protected void runOnUiThread(final Runnable runnable) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) runnable.run();
            }
        });
    }

    /** Selects the first album. */
    protected void autoSelectedAblumGroupAction(ArrayList<AlbumSqlInfo> groups) {
        notifySelectedGroup(groups.get(0));
    }

    /** A new preview screen of the preview class, or null without one. */
    protected TuFragment getPreviewFragmentInstance() {
        if (getPreviewFragmentClazz() == null) return null;
        try {
            return (TuFragment) getPreviewFragmentClazz().newInstance();
        } catch (Exception e) {
            TLog.e("preview fragment %s: %s", getPreviewFragmentClazz(), e);
            return null;
        }
    }

    /** Opens the fragment in its own activity; the stand-in draws no transition animation. */
    protected void pushModalNavigationActivity(TuFragment fragment, boolean animated) {
        startActivity(TuFragmentActivity.intentFor(getActivity(), fragment));
    }

    /** Closes this screen. */
    protected void dismissActivityWithAnim() {
        getActivity().finish();
    }
}
