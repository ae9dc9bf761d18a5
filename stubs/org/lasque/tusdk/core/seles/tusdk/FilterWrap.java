// Stand-in for the TuSdk image SDK (served by no registry here): a filter ready to process bitmaps; with no renderer it only turns the bitmap by the orientation.
package org.lasque.tusdk.core.seles.tusdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import org.lasque.tusdk.core.seles.SelesParameters;
import org.lasque.tusdk.core.seles.sources.SelesOutInput;
import org.lasque.tusdk.core.utils.image.ImageOrientation;

public class FilterWrap {

    private final FilterOption option;
    private final SelesOutInput filter;

    private FilterWrap(FilterOption option) {
        this.option = option;
        this.filter = option.getFilter();
    }

    public static FilterWrap creat(FilterOption option) {
        return new FilterWrap(option);
    }

    /** A new wrap with its own filter, made from the same option. */
    @Override
    public FilterWrap clone() {
        return new FilterWrap(option);
    }

    /** Nothing is drawn, so the parameters change nothing. */
    public void setFilterParameter(SelesParameters parameters) {
    }

    public SelesOutInput getFilter() {
        return filter;
    }

    /** A new bitmap of the input turned by the orientation; no filter is drawn on it. */
    public Bitmap process(Bitmap bitmap, ImageOrientation orientation, float slice) {
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation.degree);
        RectF bounds = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);

        Bitmap result = Bitmap.createBitmap(Math.round(bounds.width()), Math.round(bounds.height()),
                Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, matrix, null);
        return result;
    }
}
