/*
 * Clears the slot selection marks on the fragment's model layout whenever the root jigsaw layout
 * fires its selected-state callback.
 */
package com.adjust.sdk2;

import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawLinearLayout;

class JigsawSelectedStateHandler implements JigsawLinearLayout.SelectedStateListener {
    final JigsawModeFragment fragment;

    JigsawSelectedStateHandler(JigsawModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelected() {
        fragment.modelLayout.setShowSelectedState(false);
    }
}
