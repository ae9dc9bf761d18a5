/*
 * Callback given the clicked view and its adapter position.
 */
package com.am.fate.castercamera.puzzle.jigsaw.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
