// Stand-in for the TuSdk image SDK (served by no registry here): the app's resources found by name, and dimension helpers.
package org.lasque.tusdk.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

public class TuSdkContext {

    private static final TuSdkContext ins = new TuSdkContext();

    public static TuSdkContext ins() {
        return ins;
    }

    /** Shows a short toast over the app. */
    public void toast(String message) {
        Toast.makeText(TuSdk.appContext(), message, Toast.LENGTH_SHORT).show();
    }

    private static int getResId(String name, String type) {
        Context context = TuSdk.appContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutResId(String name) {
        return getResId(name, "layout");
    }

    public static int getIdResId(String name) {
        return getResId(name, "id");
    }

    public static String getString(String name) {
        return TuSdk.appContext().getString(getResId(name, "string"));
    }

    public static String getString(String name, Object[] args) {
        return TuSdk.appContext().getString(getResId(name, "string"), args);
    }

    /** The colour value of the colour resource of that name. */
    public static int getColor(String name) {
        return ContextCompat.getColor(TuSdk.appContext(), getResId(name, "color"));
    }

    public static Drawable getDrawable(String name) {
        return ContextCompat.getDrawable(TuSdk.appContext(), getResId(name, "drawable"));
    }

    public static int dip2px(float dip) {
        return (int) (dip * TuSdk.appContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / TuSdk.appContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
