/*
 * Rotates or mirrors a bitmap by building a Matrix and letting Bitmap.createBitmap apply it to the
 * whole source rectangle.
 */
package com.am.fate.castercamera.helper;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Each call returns a new bitmap and leaves the source unchanged.
 */
public class BitmapTransform {

    /**
     * Positive degrees turn clockwise; -90 turns a 400x300 bitmap into a 300x400 one.
     */
    public static Bitmap rotate(Bitmap bitmap, float degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // The output takes the bounding box of the turned image, so a 45-degree turn gives a
        // bitmap larger than the source; true turns on filtering.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Mirrors left to right.
     */
    public static Bitmap flip(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A scale of -1 on x mirrors about the origin, and createBitmap shifts the result back so
        // it starts at 0,0 with the source's size.
        matrix.postScale(-1, 1);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
