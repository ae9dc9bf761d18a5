// Stand-in for the TuSdk image SDK (served by no registry here): facts about the device and the app.
package org.lasque.tusdk.core.utils;

import android.content.Context;
import android.util.DisplayMetrics;

import org.lasque.tusdk.core.struct.TuSdkSize;

public class ContextUtils {

    /** The display's size in pixels. */
    public static TuSdkSize getDisplaySize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new TuSdkSize(metrics.widthPixels, metrics.heightPixels);
    }

    /** The app's label. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
