// Stand-in for the TuSdk image SDK (served by no registry here): background and main-thread runners.
package org.lasque.tusdk.core.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadHelper {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Runs the task on a new worker thread. */
    public static void runThread(Runnable runnable) {
        new Thread(runnable).start();
    }

    /** Runs the task on the main thread. */
    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
