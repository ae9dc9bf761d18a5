/*
 * Clicks each home-screen entry once, in a fixed order. The messages logged under the tag
 * "Dispatcher" must then include exactly one "click_" message per entry, in that same order.
 */
package com.am.fate.castercamera.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.ui.activitys.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void eachEntryReachesOnClick() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order here sets the order expected below: filter, beauty camera, effect camera,
        // puzzle, album.
        for (int id : new int[] {R.id.ll_filter, R.id.ll_beauty_camera, R.id.ll_cymera, R.id.ll_puzzle, R.id.iv_album}) {
            home.findViewById(id).performClick();
            shadowOf(getMainLooper()).idle(); // lets the debounced clicks through again
        }
        List<String> clicks = new ArrayList<>();
        // ShadowLog captures android.util.Log output. Filtering by prefix ignores any other
        // messages under the same tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Dispatcher")) {
            if (item.msg.startsWith("click_")) clicks.add(item.msg);
        }
        assertEquals(Arrays.asList("click_filter_market", "click_beauty_camera", "click_effect_camera",
                "click_puzzle", "click_album"), clicks);
    }
}
