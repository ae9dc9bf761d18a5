/*
 * Click handler that opens the owning JigsawModelLayout's popup menu over the clicked view and
 * records that the menu is shown.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.view.Gravity;
import android.view.View;

import com.am.fate.castercamera.util.DimensionUtils;

class JigsawModelClickListener implements View.OnClickListener {

    final JigsawModelLayout layout;
    JigsawModelClickListener(JigsawModelLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        if (layout.menuWindow != null) {
            int pos[] = new int[2];
            v.getLocationOnScreen(pos);
            int width = DimensionUtils.dpToPx(layout.context, 144.f);
            // Centres a 144 dp menu horizontally on the view, with its top at the view's vertical
            // middle. For example, a 400 px view and a 288 px menu give a 56 px offset. A view
            // narrower than the menu gives a negative offset.
            int paddingLeft = (v.getWidth() - width) / 2;
            layout.menuWindow.showAtLocation(v, Gravity.NO_GRAVITY, pos[0] + paddingLeft,
                    pos[1] + v.getHeight() / 2);
            layout.menuShown = true;
        }
    }
}
