/*
 * Runs once, just before the model layout's first draw, to lay out the template slots at the
 * layout's measured width and height.
 */
package com.adjust.sdk2;

import android.view.ViewTreeObserver;

class ModelLayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final JigsawModeFragment fragment;

    ModelLayoutPreDrawListener(JigsawModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreDraw() {
        // Removing itself first stops later frames from running the layout again. Returning true
        // lets the current draw go ahead.
        fragment.modelLayout.getViewTreeObserver().removeOnPreDrawListener(this);
        fragment.modelLayout.layoutModels(fragment.modelLayout.getMeasuredWidth(), fragment.modelLayout.getMeasuredHeight());
        return true;
    }
}
