/*
 * Forwards taps on ShareActivity's return-home text to onClick, which clears the task and restarts
 * MainActivity. The debouncing base drops quick repeat taps.
 */
package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareReturnHomeClickListener extends DebouncingOnClickListener {
    final ShareActivity$$ViewBinder binder;
    final ShareActivity activity;

    ShareReturnHomeClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
