/*
 * Checks three public helpers directly. ViewFader.showWithFade must make a hidden view visible and
 * animate only a view that was not already visible, and only when given a duration.
 * ProcessUtils.getProcessName must name the running JVM and return null for a pid that doesn't
 * exist. PhotoCount.fromCount must map counts above nine to nine and return null below one.
 */
package com.am.fate.castercamera;

import android.view.View;

import com.adjust.sdk2.ViewFader;
import com.am.fate.castercamera.puzzle.jigsaw.entity.PhotoCount;
import com.am.fate.castercamera.util.ProcessUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PublicCallsTest {

    @Test
    public void showWithFadeAnimatesOnlyAHiddenViewAndOnlyWithADuration() {
        View hidden = new View(RuntimeEnvironment.getApplication());
        hidden.setVisibility(View.GONE);
        // With a duration of 0, a gone view is shown without any animation.
        ViewFader.showWithFade(RuntimeEnvironment.getApplication(), hidden, 0);
        assertEquals(View.VISIBLE, hidden.getVisibility());
        assertNull(hidden.getAnimation());

        // The view is already visible after the first call, so this call starts no animation.
        ViewFader.showWithFade(RuntimeEnvironment.getApplication(), hidden, 300);
        assertNull(hidden.getAnimation());

        hidden.setVisibility(View.INVISIBLE);
        // An invisible view with a duration of 300 is shown and gets an animation of exactly that
        // length.
        ViewFader.showWithFade(RuntimeEnvironment.getApplication(), hidden, 300);
        assertEquals(View.VISIBLE, hidden.getVisibility());
        assertEquals(300, hidden.getAnimation().getDuration());
    }

    @Test
    public void processNameIsReadFromProcOrNull() {
        // Uses the test JVM's own pid, so its name is expected to contain "java".
        String name = ProcessUtils.getProcessName((int) ProcessHandle.current().pid());
        assertNotNull(name);
        // The name must not keep a trailing NUL character.
        assertTrue(name.contains("java") && !name.endsWith("\0"));
        // No process has pid -1, so the lookup must return null.
        assertNull(ProcessUtils.getProcessName(-1));
    }

    @Test
    public void photoCountCapsAtNineAndHasNoneBelowOne() {
        assertEquals(PhotoCount.FOUR_PHOTO, PhotoCount.fromCount(4));
        // A count of 12 maps to the nine-photo layout.
        assertEquals(PhotoCount.NINE_PHOTO, PhotoCount.fromCount(12));
        assertNull(PhotoCount.fromCount(0));
    }
}
