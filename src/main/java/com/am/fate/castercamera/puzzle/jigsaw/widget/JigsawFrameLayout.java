/*
 * Frame layout that intercepts every touch. Taps on a template cell therefore reach the click
 * listener the adapter sets on this frame instead of the line view inside it.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class JigsawFrameLayout extends FrameLayout {
    public JigsawFrameLayout(Context context) {
        super(context);
    }

    public JigsawFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JigsawFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keep all touches on this layout so its children never receive them
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
