/*
 * Drives ShareActivity's buttons with a saved 40×30 JPEG passed as "share_photo_path". The
 * Facebook and Instagram buttons toast that the app is not installed, since the test environment
 * has neither. The "other" button starts a chooser, and return-home starts MainActivity in a fresh
 * task and finishes the share screen. A second test starts the screen without the extra and
 * expects "other" to start nothing.
 */
package com.am.fate.castercamera.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.ui.activitys.MainActivity;
import com.am.fate.castercamera.ui.activitys.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareScreenTest {

    /**
     * Kept in a field so press can find views on whichever screen the current test built.
     */
    private ShareActivity share;

    @Test
    public void buttonsShareOrReturnHome() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "shared.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        share = Robolectric.buildActivity(ShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ShareActivity.class).putExtra("share_photo_path", photo.getPath())).setup().get();

        press(R.id.iv_share_facebook);
        assertEquals(share.getString(R.string.tips_facebook_app_not_install), ShadowToast.getTextOfLatestToast());
        press(R.id.iv_share_instagram);
        assertEquals(share.getString(R.string.tips_instagram_app_not_install), ShadowToast.getTextOfLatestToast());
        press(R.id.iv_share_other);
        // A generic share goes through the system chooser rather than naming an app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());

        press(R.id.tv_return_home);
        Intent home = shadowOf(share).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Masking with both flags checks that each one is set, while ignoring any other flags on
        // the intent.
        int cleared = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(cleared, home.getFlags() & cleared);
        assertTrue(share.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes no picture from a missing file
    public void withoutAPhotoSharingStartsNothing() {
        // Without an intent extra the photo path is null, so there is no picture to share.
        share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        press(R.id.iv_share_other);
        assertNull(shadowOf(share).getNextStartedActivity());
    }

    private void press(int id) {
        share.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle(); // lets the debounced clicks through again
    }
}
