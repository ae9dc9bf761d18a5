// Stand-in for the TuSdk image SDK (served by no registry here): its entry point, keeping the app context.
package org.lasque.tusdk.core;

import android.content.Context;
import android.widget.Toast;

import org.lasque.tusdk.core.utils.TLog;

import java.io.File;

public class TuSdk {

    private static Context appContext;
    private static final MessageHub messageHub = new MessageHub();

    /** Keeps the application context; the stand-in checks no key. */
    public static void init(Context context, String appKey) {
        appContext = context.getApplicationContext();
    }

    static Context appContext() {
        return appContext;
    }

    public static void enableDebugLog(boolean enabled) {
        TLog.enableLogging(enabled);
    }

    /** The folder for the SDK's temporary files, in the app's cache folder. */
    public static File getAppTempPath() {
        return new File(appContext.getCacheDir(), "tusdk_temp");
    }

    public static MessageHub messageHub() {
        return messageHub;
    }

    /** Short messages to the user, as toasts. */
    public static class MessageHub {

        public void showToast(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        public void showError(Context context, String message) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }
}
