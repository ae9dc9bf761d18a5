/*
 * Makes a view visible, fading it in over the given milliseconds unless the duration is zero.
 */
package com.adjust.sdk2;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class ViewFader {

    public static void showWithFade(Context c, View v, int duration) {
        // A view that is already visible is left alone, so repeated calls do not restart the fade.
        if (v.getVisibility() != View.VISIBLE) {
            if (duration != 0) {
                Animation fadeAnim = AnimationUtils.loadAnimation(c, android.R
                        .anim.fade_in);
                fadeAnim.setDuration(duration);
                v.startAnimation(fadeAnim);
            }
            v.setVisibility(View.VISIBLE);
        }
    }
}
