/*
 * Sends taps on ShareActivity's Instagram icon to its id-switching onClick. The ButterKnife
 * debouncing base ignores taps arriving before clicks are re-enabled.
 */
package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareInstagramClickListener extends DebouncingOnClickListener {
    final ShareActivity$$ViewBinder binder;
    final ShareActivity activity;

    ShareInstagramClickListener(ShareActivity$$ViewBinder binder, ShareActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
