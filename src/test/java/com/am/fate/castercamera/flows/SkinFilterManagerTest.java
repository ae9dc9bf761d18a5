/*
 * Checks SkinFilterManager in two ways. First, process must hand its callback a bitmap the same
 * size as the input, and it must do so on two successive calls through init(). Second, each setter
 * must accept values only inside a fixed range, and the test reads the stored field back by
 * reflection to check this.
 */
package com.am.fate.castercamera.flows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.core.seles.tusdk.SkinFilterManager;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SkinFilterManagerTest {

    @Test
    public void processHandsTheDelegateAPictureOfTheSameSizeTwiceInARow() throws Exception {
        // Each run gets a fresh latch and result holder, so the second run passes only if the
        // second call delivers its own result and not a leftover from the first.
        for (int run = 0; run < 2; run++) {
            CountDownLatch done = new CountDownLatch(1);
            AtomicReference<Bitmap> result = new AtomicReference<>();
            SkinFilterManager.init().process(Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888), bitmap -> {
                result.set(bitmap);
                done.countDown();
            });
            // await returns false on timeout, and the message then names the run that never got a
            // callback.
            assertTrue("no result in run " + run, done.await(5, TimeUnit.SECONDS));
            assertEquals(64, result.get().getWidth());
            assertEquals(48, result.get().getHeight());
        }
    }

    @Test
    public void settersKeepTheirRanges() throws Exception {
        SkinFilterManager manager = SkinFilterManager.init();
        // setter, field, lowest and highest accepted value
        Object[][] ranges = {
                {"setSmoothing", "smoothing", 0f, 1f},
                {"setWhitening", "whitening", 0f, 1f},
                {"setSkinColor", "skinColor", 4000f, 6000f},
                {"setEyeSize", "eyeSize", 1f, 1.2f},
                {"setChinSize", "chinSize", 0f, 0.1f}};
        for (Object[] range : ranges) {
            // The fields are read directly because the test checks what is stored, not what any
            // getter reports; setAccessible opens private fields to getFloat.
            Field field = SkinFilterManager.class.getDeclaredField((String) range[1]);
            field.setAccessible(true);
            float low = (Float) range[2], high = (Float) range[3];
            // The four values are low, high, just below low and just above high.
            float[] sets = {low, high, low - 0.01f, high + 0.01f};
            // kept holds the field value expected after each set, and it shows that out-of-range
            // input is ignored rather than clamped. For setSkinColor, 4000 gives 4000 and 6000
            // gives 6000. Then 3999.99 leaves 6000 and 6000.01 also leaves 6000.
            float[] kept = {low, high, high, high};
            for (int i = 0; i < sets.length; i++) {
                SkinFilterManager.class.getMethod((String) range[0], float.class).invoke(manager, sets[i]);
                // A delta of 0 demands an exact float match, which holds because accepted values
                // are stored unchanged.
                assertEquals(range[0] + "(" + sets[i] + ")", kept[i], field.getFloat(manager), 0);
            }
        }
    }
}
