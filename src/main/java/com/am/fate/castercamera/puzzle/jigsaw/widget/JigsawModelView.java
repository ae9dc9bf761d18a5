/*
 * An ImageView that remembers the last bitmap it was given, so the layout can read back and swap
 * slot photos, and that can render itself into a new bitmap for dragging.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.am.fate.castercamera.helper.ViewCapture;

/**
 * One photo slot of JigsawModelLayout; the photo fills the slot and is cropped to it.
 */
public class JigsawModelView extends ImageView {

    private Bitmap bitmap;

    public JigsawModelView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        // Stored here because ImageView hands back only a Drawable; passing null clears both.
        this.bitmap = bitmap;
        super.setImageBitmap(bitmap);
    }

    /**
     * The full photo shown, not the cropped part.
     */
    Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * A copy of the slot as drawn, used as the image that follows the finger while dragging.
     */
    public Bitmap getDrawingCacheBitmap() {
        return ViewCapture.capture(this);
    }
}
