/*
 * Carries out the popup actions on the selected slot of the fragment's model layout. Exchange
 * records the slot index and opens the album. Rotate and overturn transform the selected bitmap
 * and write the result back to that slot.
 */
package com.adjust.sdk2;

import android.graphics.Bitmap;

import com.am.fate.castercamera.helper.BitmapTransform;
import com.am.fate.castercamera.puzzle.jigsaw.listener.EditOperationListener;

class ModelActionHandler implements EditOperationListener {
    final JigsawModeFragment fragment;

    ModelActionHandler(JigsawModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOperation(Operation operation) {
        // 隐藏选中状态
        fragment.modelLayout.setShowSelectedState(false);
        switch (operation) {
            case exchange:
                // 记录当前选中位置并打开相册
                fragment.selectedIndex = fragment.modelLayout.getCurrentSelection();
                fragment.openAlbum();
                break;
            case rotate:
                // Each tap rotates the slot's current bitmap again, so repeated taps add up in
                // steps of -90.
                Bitmap bitmapRotate = BitmapTransform.rotate(fragment.modelLayout.getSelectedBitmap(), -90);
                fragment.modelLayout.setCurrentModelBitmap(bitmapRotate);
                break;
            case overturn:
                Bitmap bitmapFlip = BitmapTransform.flip(fragment.modelLayout.getSelectedBitmap());
                fragment.modelLayout.setCurrentModelBitmap(bitmapFlip);
                break;
        }
    }
}
