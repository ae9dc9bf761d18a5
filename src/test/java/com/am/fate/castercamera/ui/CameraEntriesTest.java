/*
 * Follows the effect-camera and beauty-camera entries from the home screen to the share screen.
 * Each activity the flow launches is started in turn, and the share intent's photo path must
 * decode. The loop polls the started-activity queue, sleeping and idling between polls so work
 * from other threads can post its results.
 */
package com.am.fate.castercamera.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.ui.activitys.MainActivity;
import com.am.fate.castercamera.ui.activitys.ShareActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a missing file gives null
public class CameraEntriesTest {

    @Test
    public void effectCameraEndsOnShareWithSavedPhoto() throws Exception {
        assertEndsOnShareWithSavedPhoto(R.id.ll_cymera);
    }

    @Test
    public void beautyCameraEndsOnShareWithSavedPhoto() throws Exception {
        assertEndsOnShareWithSavedPhoto(R.id.ll_beauty_camera);
    }

    // Opens each screen the flow starts (camera, editor) until it starts the share screen.
    private void assertEndsOnShareWithSavedPhoto(int entry) throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(entry).performClick();
        // There are at most 100 rounds, each 20 ms of sleep plus 100 ms of looper time, before the
        // test gives up.
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // getNextStartedActivity removes the intent from the queue, so each launch is handled
            // once.
            if (next != null && next.getComponent().getClassName().equals(ShareActivity.class.getName())) {
                // Under native graphics decodeFile returns null for a missing or unreadable file.
                assertNotNull(BitmapFactory.decodeFile(next.getStringExtra("share_photo_path")));
                Robolectric.buildActivity(ShareActivity.class, next).setup();
                return;
            }
            // Every launch other than the share screen is started as TuFragmentActivity, whatever
            // class its component names.
            if (next != null) Robolectric.buildActivity(TuFragmentActivity.class, next).setup();
            Thread.sleep(20); // the beauty pipeline works on worker threads
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        fail("the share screen never opened");
    }
}
