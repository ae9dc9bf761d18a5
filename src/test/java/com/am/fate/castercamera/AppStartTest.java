/*
 * A single Robolectric test that checks the launch path and the home screen. It checks the
 * manifest's application class and launcher activity, brings MainActivity to the resumed state,
 * and requires each home entry to be visible and clickable. It also requires the start to log
 * show_main_activity. label finds each entry's caption for the printed listing.
 */
package com.am.fate.castercamera;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.am.fate.castercamera.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Starts the app as the phone does: the application named in the manifest, then the launcher
 * activity. Prints what the home screen shows (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The ids the home screen must show as clickable entries, printed in this order.
     */
    private static final int[] HOME_ENTRIES = {R.id.ll_filter, R.id.ll_beauty_camera, R.id.ll_cymera,
            R.id.ll_puzzle, R.id.iv_album};

    @Test
    public void startOpensHomeWithItsFiveEntries() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof CasterApplication);
        // Resolves the launcher activity from the manifest, as the home screen does.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // setup drives the activity through create, start and resume, so it is in the state a user
        // sees.
        MainActivity home = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        StringBuilder shown = new StringBuilder(home.getString(R.string.app_name)).append(" home screen:");
        for (int id : HOME_ENTRIES) {
            View entry = home.findViewById(id);
            // isShown requires the view and all its parents to be visible.
            assertTrue(entry.isShown() && entry.hasOnClickListeners());
            shown.append("\n  [").append(label(entry)).append("] (")
                    .append(home.getResources().getResourceEntryName(id)).append(')');
        }
        System.out.println(shown);

        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The loop checks every log entry; one matching message is enough to pass.
            reported |= "show_main_activity".equals(item.msg);
        }
        assertTrue(reported);
    }

    /** The entry's own text, or the text just after it for an icon alone. */
    private static CharSequence label(View entry) {
        if (entry instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) entry;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) return ((TextView) group.getChildAt(i)).getText();
            }
        }
        ViewGroup parent = (ViewGroup) entry.getParent();
        // The sibling fallback expects the view just after the entry to be a TextView; any other
        // layout makes the test fail here.
        return ((TextView) parent.getChildAt(parent.indexOfChild(entry) + 1)).getText();
    }
}
