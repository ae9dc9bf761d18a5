/*
 * Converts density-independent sizes to pixels, using the screen density from the context's
 * resources.
 */
package com.am.fate.castercamera.util;

import android.content.Context;

public class DimensionUtils {

    /**
     * Rounds to the nearest pixel, e.g. 144 dp at density 2 is 288 px.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel.
        return (int) (dp * density + 0.5f);
    }
}
