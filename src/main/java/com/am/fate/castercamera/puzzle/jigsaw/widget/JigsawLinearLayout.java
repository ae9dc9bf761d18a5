/*
 * Linear layout that tells a listener whenever a touch begins anywhere inside it, before children
 * see the event. It leaves the gesture with them.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class JigsawLinearLayout extends LinearLayout {

    /**
     * Invoked once per touch-down on the layout or any child.
     */
    public static interface SelectedStateListener {
        public void onSelected();
    }

    public JigsawLinearLayout(Context context) {
        super(context);
    }

    public JigsawLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JigsawLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private SelectedStateListener stateListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN fires the callback, so a whole tap or drag notifies once rather than on
        // every move event.
        if(ev.getAction() == MotionEvent.ACTION_DOWN && stateListener != null) {
            stateListener.onSelected();
        }
        // The default result keeps children receiving the gesture.
        return super.onInterceptTouchEvent(ev);
    }

    public void setOnSelectedStateChangedListener(SelectedStateListener listener) {
        this.stateListener = listener;
    }
}
