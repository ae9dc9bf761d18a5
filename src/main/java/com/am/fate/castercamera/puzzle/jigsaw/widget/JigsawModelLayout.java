/*
 * Builds a FrameLayout of photo slots from a template's point strings and places each slot with
 * margins. It also handles selection and drag-to-swap. Call setImagePathList and setTemplateEntity
 * first, then layoutModels once with the area size; relayoutModels later reuses the same views.
 * Touch handling runs in dispatchTouchEvent before the children see the event, so the selection
 * updates on every touch-down even when a slot consumes the touch. The lifted image is painted in
 * dispatchDraw above the children, and drop ends the drag by swapping bitmaps and path entries
 * together.
 */
package com.am.fate.castercamera.puzzle.jigsaw.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.puzzle.jigsaw.entity.TemplateEntity;
import com.am.fate.castercamera.puzzle.jigsaw.listener.EditOperationListener;
import com.am.fate.castercamera.util.DimensionUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Shows one photo slot per rectangle of the template. A tap selects a slot and opens the edit
 * menu; a long press lifts a copy of the slot, and dropping it on another slot swaps the photos.
 */
public class JigsawModelLayout extends FrameLayout {

    Context context;
    /**
     * Created only in setOnPopupItemClickListener; setShowSelectedState dismisses it when
     * menuShown is true.
     */
    JigsawMenuWindow menuWindow;
    /**
     * While this is true, hiding the selection mark also dismisses menuWindow and clears the flag.
     */
    boolean menuShown;

    /**
     * The slot under the last touch-down; it stays selected after the marks are hidden.
     */
    JigsawModelView contentView;

    // Touch points in this layout's coordinates; offset is the press point inside the lifted slot.
    int downX;
    int downY;
    int dragX;
    int dragY;
    int offsetX;
    int offsetY;
    /**
     * Move, up and cancel events redraw or drop only while this is true; drop sets it back to
     * false.
     */
    boolean dragging;

    /**
     * Its order matches models: entry i is the path shown in slot i.
     */
    private List<String> imagePathList;
    private TemplateEntity templateEntity;
    /**
     * Index i is slot i, so indexOf maps a slot view back to its position in imagePathList.
     */
    private List<JigsawModelView> models = new ArrayList<>();
    /**
     * The index of contentView in models, set on a touch-down over a slot.
     */
    private int currentSelection;
    private boolean showSelectedState;
    /**
     * Non-null only from startDrag until drop; dispatchDraw paints it while it is set.
     */
    private Bitmap dragBitmap;
    private Paint selectedPaint;

    public JigsawModelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        selectedPaint = new Paint();
        // STROKE draws only the outline, so the selection mark leaves the photo visible; the width
        // is 2 dp converted to pixels.
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setStrokeWidth(DimensionUtils.dpToPx(context, 2));
        selectedPaint.setColor(context.getResources().getColor(R.color.border_color));
    }

    /**
     * Kept by reference: slot i shows path i, and a drag swap swaps the two paths in this list.
     */
    public void setImagePathList(List<String> imagePathList) {
        this.imagePathList = imagePathList;
    }

    /**
     * Takes effect at the next layoutModels or relayoutModels.
     */
    public void setTemplateEntity(TemplateEntity templateEntity) {
        this.templateEntity = templateEntity;
    }

    public void setOnPopupItemClickListener(EditOperationListener listener) {
        menuWindow = new JigsawMenuWindow(context);
        menuWindow.setListener(listener);
    }

    /**
     * Creates the slots, one per template rectangle, each showing its photo decoded from its path.
     */
    public void layoutModels(int width, int height) {
        List<Rect> rects = getTemplateRects(width, height);
        for (int i = 0; i < rects.size(); i++) {
            JigsawModelView model = new JigsawModelView(context);
            // imagePathList must hold at least as many paths as the template has rectangles.
            // decodeFile returns null for an unreadable file, which leaves that slot empty.
            model.setImageBitmap(BitmapFactory.decodeFile(imagePathList.get(i)));
            // Both listeners receive this layout, so clicks and long presses act on its selection
            // and drag state.
            model.setOnClickListener(new JigsawModelClickListener(this));
            model.setOnLongClickListener(new JigsawModelLongClickListener(this));
            models.add(model);
            addView(model, toLayoutParams(rects.get(i)));
        }
    }

    /**
     * Moves the existing slots, with their current photos, to the rectangles of the new template.
     */
    public void relayoutModels(int width, int height) {
        List<Rect> rects = getTemplateRects(width, height);
        for (int i = 0; i < rects.size(); i++) {
            // Expects models to hold at least as many views as the new template has rectangles;
            // slots beyond that keep their old position.
            models.get(i).setLayoutParams(toLayoutParams(rects.get(i)));
        }
    }

    // Each group of four point indices is one rectangle; its first and third points are the
    // top-left and bottom-right corners, as "x:y" fractions of the size.
    private List<Rect> getTemplateRects(int width, int height) {
        List<Rect> rects = new ArrayList<>();
        // Points are separated by commas and groups by slashes; getLineCount must not exceed the
        // number of groups.
        String[] points = templateEntity.getPoints().split(",");
        String[] groups = templateEntity.getLineGroups().split("/");
        // Only the first getLineCount groups are read, and the second and fourth index of each
        // group are ignored.
        for (int i = 0; i < templateEntity.getLineCount(); i++) {
            String[] indices = groups[i].split(",");
            String[] start = points[Integer.parseInt(indices[0])].split(":");
            String[] end = points[Integer.parseInt(indices[2])].split(":");
            // With width 400 and height 300, start "0.25:0" and end "1:0.5" give Rect(100, 0, 400,
            // 150). The casts truncate, so 0.333 of 400 becomes 133.
            rects.add(new Rect(
                    (int) (Float.parseFloat(start[0]) * width),
                    (int) (Float.parseFloat(start[1]) * height),
                    (int) (Float.parseFloat(end[0]) * width),
                    (int) (Float.parseFloat(end[1]) * height)));
        }
        return rects;
    }

    private LayoutParams toLayoutParams(Rect rect) {
        // With no gravity set, FrameLayout places the child at the top-left plus its margins, so
        // the rect's left and top become the slot's position.
        LayoutParams params = new LayoutParams(rect.width(), rect.height());
        params.leftMargin = rect.left;
        params.topMargin = rect.top;
        return params;
    }

    public boolean getShowSelectedState() {
        return showSelectedState;
    }

    /**
     * Shows or hides the mark on the selected slot; hiding also closes the menu.
     */
    public void setShowSelectedState(boolean showSelectedState) {
        this.showSelectedState = showSelectedState;
        if (!showSelectedState && menuShown) {
            menuWindow.dismiss();
            menuShown = false;
        }
        // Redraws so dispatchDraw adds or removes the mark.
        invalidate();
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public Bitmap getSelectedBitmap() {
        // contentView is set only by a touch-down over a slot, so a slot must have been touched
        // before this is called.
        return contentView.getBitmap();
    }

    public void setCurrentModelBitmap(Bitmap bitmap) {
        contentView.setImageBitmap(bitmap);
    }

    /**
     * Shows the photo at this path in the selected slot; the caller updates the path list.
     */
    public void replaceSelectedImage(String imagePath) {
        // Decodes the file at full size; a file that can't be decoded leaves the slot empty.
        contentView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
    }

    /**
     * Draws the bitmap under the finger at (x, y) less the press offset, until the drop.
     */
    void startDrag(Bitmap bitmap, int x, int y) {
        dragBitmap = bitmap;
        // These values are overwritten by the next touch event, so the image follows the finger
        // from then on.
        dragX = x;
        dragY = y;
        invalidate();
    }

    // Watches every touch while the slots still receive them for their click and long press.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Updated on every event before the switch, so the drag image and the drop both use the
        // latest finger point.
        dragX = (int) ev.getX();
        dragY = (int) ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = dragX;
                downY = dragY;
                JigsawModelView model = findModel(downX, downY);
                // A touch-down outside every slot leaves the previous selection in place.
                if (model != null) {
                    contentView = model;
                    currentSelection = models.indexOf(model);
                    setShowSelectedState(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The target is the slot under the finger, not the slot under the dragged
                    // image's corner.
                    drop(findModel(dragX, dragY));
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // A cancelled gesture ends the drag with no target, so nothing is swapped.
                    drop(null);
                }
                break;
        }
        // The event is always passed on, so the slots still get their click and long press.
        return super.dispatchTouchEvent(ev);
    }

    // A drop on another slot swaps the two photos and their paths; anywhere else changes nothing.
    private void drop(JigsawModelView target) {
        // Dropping onto the lifted slot itself changes nothing.
        if (target != null && target != contentView) {
            Bitmap bitmap = contentView.getBitmap();
            contentView.setImageBitmap(target.getBitmap());
            target.setImageBitmap(bitmap);
            // Both indices come from models, whose order matches the path list. For example,
            // dragging slot 0 onto slot 2 turns paths [a, b, c] into [c, b, a].
            Collections.swap(imagePathList, models.indexOf(contentView), models.indexOf(target));
        }
        dragging = false;
        dragBitmap = null;
        // Clearing dragBitmap and redrawing removes the floating image.
        invalidate();
    }

    private JigsawModelView findModel(int x, int y) {
        Rect rect = new Rect();
        for (JigsawModelView model : models) {
            // getHitRect gives bounds in this layout's coordinates, the same space as the event
            // points. If slots overlap, the first one in list order wins.
            model.getHitRect(rect);
            if (rect.contains(x, y)) {
                return model;
            }
        }
        return null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the mark and the drag image appear on top of the
        // photos.
        super.dispatchDraw(canvas);
        if (showSelectedState && contentView != null) {
            canvas.drawRect(contentView.getLeft(), contentView.getTop(),
                    contentView.getRight(), contentView.getBottom(), selectedPaint);
        }
        if (dragBitmap != null) {
            // Subtracting the press offset keeps the point first pressed inside the slot under the
            // finger.
            canvas.drawBitmap(dragBitmap, dragX - offsetX, dragY - offsetY, null);
        }
    }
}
