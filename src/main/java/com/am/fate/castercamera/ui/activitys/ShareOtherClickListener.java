/*
 * Passes taps on ShareActivity's other-share icon to onClick, which opens the system chooser.
 * Rapid repeat taps are dropped by the debouncing base class.
 */
package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareOtherClickListener extends DebouncingOnClickListener {
    final ShareActivity$$ViewBinder binder;
    final ShareActivity activity;

    ShareOtherClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
