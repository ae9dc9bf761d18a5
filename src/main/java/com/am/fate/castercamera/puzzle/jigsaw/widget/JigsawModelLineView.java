/*
 * Draws a template's cell outlines as stroked rectangles scaled to the view's size.
 * setTemplateEntity expands the template's point and group strings into an ordered point list.
 * onLayout turns that list into pixel rectangles on each layout pass, and onDraw strokes them in
 * the current line colour. setLineColor does not invalidate the view, so a new colour shows on the
 * next draw.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;

import java.util.ArrayList;
import java.util.List;

public class JigsawModelLineView extends View {

    private Paint paint;
    /**
     * toPixel moves edges on the view border inward by half of this, which integer division makes
     * 1.
     */
    private int strokeWidth = 3; // pixel
    private int lineColor = Color.WHITE;
    private TemplateEntity templateEntity;
    /**
     * Rebuilt on every layout pass; stays empty until a template is set.
     */
    private List<Rect> rects = new ArrayList<>();
    /**
     * Ordered "x:y" point strings, four per rectangle, taken group by group from the template.
     */
    private List<String> pointStrings;

    public JigsawModelLineView(Context context) {
        super(context);
        initPaint();
    }

    public JigsawModelLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public JigsawModelLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The colour is applied at draw time, so setLineColor takes effect on the next redraw.
        paint.setColor(lineColor);
        for(int i = 0; i < rects.size(); i++) {
            canvas.drawRect(rects.get(i), paint);
        }
    }

    public TemplateEntity getTemplateEntity() {
        return templateEntity;
    }

    public void setTemplateEntity(TemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
        // Parsing happens once here, and points and lineGroups must both be non-null. Rectangles
        // appear only after the next layout pass.
        pointStrings = expandPoints(templateEntity.getPoints(), templateEntity.getLineGroups());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Cleared first so repeated layout passes do not pile up duplicate rectangles.
        rects.clear();
        if(pointStrings != null) {
            int viewWidth = getWidth();
            int viewHeight = getHeight();
            Rect rect;
            // Every rectangle uses four points; the first and third are its opposite corners ("x:y" fractions)
            for (int i = 0; i < templateEntity.getLineCount(); i++) {
                // getLineCount sets how many rectangles are read, so the point list needs at least
                // four times that many entries; the second and fourth point of each group are
                // never read. Example: in a 200×100 view, corners "0:0" and "0.5:1" give Rect(1,
                // 1, 100, 99).
                rect = new Rect(
                        toPixel(Float.parseFloat(pointStrings.get(i * 4).split(":")[0]), viewWidth, true),
                        toPixel(Float.parseFloat(pointStrings.get(i * 4).split(":")[1]), viewHeight, true),
                        toPixel(Float.parseFloat(pointStrings.get(i * 4 + 2).split(":")[0]), viewWidth, false),
                        toPixel(Float.parseFloat(pointStrings.get(i * 4 + 2).split(":")[1]), viewHeight, false)
                );
                rects.add(rect);
            }
        }
    }

    // Edges lying on the view border are moved inward by half the stroke so the line stays visible
    private int toPixel(float value, int total, boolean isTopLeft) {
        // The comparison is exact, so only values equal to exactly 0 or 1 are inset; 0.999 is
        // scaled as is.
        if(0.0f == value || value == 1.0f) {
            // Top-left edges move forward and bottom-right edges move back. For example, value 1
            // with total 200 gives 199 for a right edge, and value 0 gives 1 for a left edge.
            return isTopLeft ? (int)(total * value + strokeWidth / 2) : (int)(total * value - strokeWidth / 2);
        }
        return (int) (total * value);
    }

    // Groups are separated by '/', each holding comma-separated indices into the point list
    private List<String> expandPoints(String points, String lineGroups) {
        // Example: points "0:0,1:0,1:1,0:1" with groups "0,1,2,3/2,3,0,1" yield those four points,
        // then "1:1,0:1,0:0,1:0". Index order is kept, repeats are allowed, and every index must
        // lie within the point list.
        List<String> expandPoints = new ArrayList<>();
        String[] splitedPoints = points.split(",");
        String[] splitedGroups = lineGroups.split("/");

        for (String group : splitedGroups) {
            String[] splitByComma = group.split(",");
            int[] indexArray = new int[splitByComma.length];

            for (int i = 0; i < indexArray.length; i++) {
                indexArray[i] = Integer.parseInt(splitByComma[i]);
            }

            for (int index : indexArray) {
                expandPoints.add(splitedPoints[index]);
            }
        }
        return expandPoints;
    }
}
