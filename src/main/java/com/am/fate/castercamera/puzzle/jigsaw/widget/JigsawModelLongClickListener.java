/*
 * Long-press handler that starts dragging a JigsawModelLayout's content. It records where the
 * press sits relative to the view, starts the drag from the content view's cached bitmap, and
 * marks the layout as dragging.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.graphics.Bitmap;
import android.view.View;

class JigsawModelLongClickListener implements View.OnLongClickListener {

    final JigsawModelLayout layout;

    JigsawModelLongClickListener(JigsawModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public boolean onLongClick(View v) {
        Bitmap startBmp = layout.contentView.getDrawingCacheBitmap();
        // The offset is the recorded press point minus the view's left and top edges. For example,
        // a press at 150 on a view whose left is 100 gives 50.
        layout.offsetX = layout.downX - v.getLeft();
        layout.offsetY = layout.downY - v.getTop();
        layout.startDrag(startBmp, layout.dragX, layout.dragY);
        layout.dragging = true;
        // Returning true consumes the long press, so no click is performed when the finger lifts.
        return true;
    }
}
