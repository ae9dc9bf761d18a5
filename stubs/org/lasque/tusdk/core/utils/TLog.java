// Stand-in for the TuSdk image SDK (served by no registry here): its log, with String.format arguments.
package org.lasque.tusdk.core.utils;

import android.util.Log;

public class TLog {

    private static final String TAG = "TuSdk";
    private static boolean debug;

    public static void enableLogging(boolean enabled) {
        debug = enabled;
    }

    public static void d(String format, Object... args) {
        if (debug) Log.d(TAG, String.format(format, args));
    }

    public static void w(String format, Object... args) {
        Log.w(TAG, String.format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, String.format(format, args));
    }
}
