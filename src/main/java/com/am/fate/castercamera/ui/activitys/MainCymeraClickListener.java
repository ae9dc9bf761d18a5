/*
 * Debounced listener for MainActivity's ll_cymera entry, which passes the view to onClick; there
 * that id starts the effect camera. Rapid repeat taps are dropped by the base class.
 */
package com.am.fate.castercamera.ui.activitys;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainCymeraClickListener extends DebouncingOnClickListener {
    final MainActivity$$ViewBinder binder;
    final MainActivity activity;

    MainCymeraClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick(view);
    }
}
