/*
 * Last screen of the edit flow. It reads a photo path from the "share_photo_path" extra and offers
 * sharing to Facebook, to Instagram, through the system chooser, or going back home. Each share
 * decodes the file, inserts it into MediaStore and sends the returned content URI in an
 * ACTION_SEND intent. The Facebook and Instagram paths first check that the app is installed and
 * show a toast if not. Button taps, and the screen's show when a path exists, forward named events
 * through LibraryBridge.
 */
package com.am.fate.castercamera.ui.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.helper.bridge.LibraryBridge;

import java.util.List;

public class ShareActivity extends BaseActivity {

    /**
     * onCreate passes this to setupToolbar right after super.onCreate, so it is expected to be
     * bound by then.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set once in onCreate and read by all three share methods. It is null when the extra is
     * absent.
     */
    private String sharePhotoPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(toolbar).setTitle("");
        sharePhotoPath = getIntent().getStringExtra("share_photo_path");

        // The show event is sent only when a path was supplied. The share buttons remain active
        // either way, and without a photo they share nothing.
        if (!TextUtils.isEmpty(sharePhotoPath)) {
            LibraryBridge.forwardSecondary(this, "show_share_activity");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @OnClick({R.id.tv_return_home, R.id.iv_share_facebook, R.id.iv_share_instagram, R.id.iv_share_other})
    void onClick(View view) {
        // Each action runs before its event is forwarded. finish() does not stop this method, so
        // the back-home event is still sent.
        switch (view.getId()) {
            case R.id.tv_return_home:
                backToHome();
                LibraryBridge.forwardPrimary(this, "click_share_back_home");
                break;
            case R.id.iv_share_facebook:
                shareToFacebook();
                LibraryBridge.forwardPrimary(this, "click_share_facebook");
                break;
            case R.id.iv_share_instagram:
                shareToInstagram();
                LibraryBridge.forwardPrimary(this, "click_share_instagram");
                break;
            case R.id.iv_share_other:
                shareToOther();
                LibraryBridge.forwardPrimary(this, "click_share_other");
                break;
            default:
                break;
        }

    }

    private void backToHome(){
        final Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK empties the current task before starting MainActivity.
        // The compose and editor screens below are dropped, and back from home leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    private void shareToFacebook() {
        // The check looks up the Facebook app's package by name; if it is missing, only a toast is
        // shown.
        if (isAppInstalled(this, "com.facebook.katana")) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            Bitmap source = BitmapFactory.decodeFile(sharePhotoPath);
            // Every tap inserts a new copy into the shared image store, so sharing twice adds two
            // gallery entries.
            String imageUri = MediaStore.Images.Media.insertImage(this.getContentResolver(), source, null, null);
            // Null when no photo was given or it could not be stored; nothing is shared then.
            if (imageUri == null) {
                return;
            }
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
            // Naming one activity inside the Facebook app bypasses the chooser. If that component
            // is absent, startActivity throws ActivityNotFoundException.
            share.setClassName("com.facebook.katana",
                    "com.facebook.composer.shareintent.ImplicitShareIntentHandlerDefaultAlias");
            startActivity(share);
        } else {
            Toast.makeText(this, R.string.tips_facebook_app_not_install, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToInstagram() {
        if (isAppInstalled(this, "com.instagram.android")) {

            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            Bitmap source = BitmapFactory.decodeFile(sharePhotoPath);
            String imageUri = MediaStore.Images.Media.insertImage(this.getContentResolver(), source, null, null);
            // Null when no photo was given or it could not be stored; nothing is shared then.
            if (imageUri == null) {
                return;
            }
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
            // Instagram's share activity is named directly, so the image goes straight to that app
            // with no chooser.
            share.setClassName("com.instagram.android",
                    "com.instagram.android.activity.ShareHandlerActivity");
            startActivity(share);
        } else {
            Toast.makeText(this, R.string.tips_instagram_app_not_install, Toast.LENGTH_SHORT).show();
        }
    }

    private void shareToOther() {
        // There is no install check here, because the chooser lists whichever apps accept an image
        // send.
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        Bitmap source = BitmapFactory.decodeFile(sharePhotoPath);
        String imageUri = MediaStore.Images.Media.insertImage(this.getContentResolver(), source, null, null);
        // Null when no photo was given or it could not be stored; nothing is shared then.
        if (imageUri == null) {
            return;
        }
        share.putExtra(Intent.EXTRA_STREAM, Uri.parse(imageUri));
        // The chooser title is a fixed English string rather than a resource.
        startActivity(Intent.createChooser(share, "Share to"));
    }

    private boolean isAppInstalled(Context context, String packagename) {
        boolean installed = false;
        // Scans every installed package, comparing names without regard to case, so
        // "com.Instagram.Android" would also match. An empty list gives false.
        List<PackageInfo> packageInfo = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfo.size(); i++) {
            if (packagename.equalsIgnoreCase(packageInfo.get(i).packageName)) {
                installed = true;
                break;
            }
        }
        return installed;
    }


}
