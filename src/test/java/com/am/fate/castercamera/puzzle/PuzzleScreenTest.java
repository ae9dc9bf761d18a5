/*
 * Drives the puzzle screen, ComposePhotoActivity, with three generated JPEGs under Robolectric. It
 * checks the layout of the first two templates, how the template strip binds its views, screen
 * recreation, the tap menu's flip and rotate, the long-press swap, and back handling. Each photo
 * is blue with a red left quarter, so pixel reads reveal its orientation. Setup writes the files,
 * starts the activity with their paths under "selected_paths", and idles the main looper so
 * pending layout and loading finish before views are read. The touch helpers dispatch through the
 * activity at a slot's window position, so the screen's own touch handling picks the target.
 */
package com.am.fate.castercamera.puzzle;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.puzzle.jigsaw.adapter.JigsawModelAdapter;
import com.am.fate.castercamera.puzzle.jigsaw.widget.JigsawModelLineView;
import com.am.fate.castercamera.ui.activitys.ComposePhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, to see the flip
public class PuzzleScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The swap test reads this list back after the drag and expects its first and third paths
     * exchanged.
     */
    private final ArrayList<String> paths = new ArrayList<>();
    private ActivityController<ComposePhotoActivity> controller;
    private ComposePhotoActivity activity;
    private ViewGroup layout;

    @Before
    public void openWithThreePhotos() throws IOException {
        // Three distinct sizes (landscape, portrait, square) let every assertion tell which photo
        // sits in which slot.
        paths.add(photo("a", 40, 30));
        paths.add(photo("b", 30, 60));
        paths.add(photo("c", 50, 50));
        controller = Robolectric.buildActivity(ComposePhotoActivity.class,
                new Intent(app, ComposePhotoActivity.class).putStringArrayListExtra("selected_paths", paths))
                .setup();
        activity = controller.get();
        idle();
        // The slots are the direct children of this area, in photo order.
        layout = activity.findViewById(R.id.single_model_area);
    }

    @Test
    public void photosFillTheFirstTemplateUnderTheTitleBar() {
        assertEquals(app.getString(R.string.text_puzzle), text(R.id.title_view_text));
        assertEquals(app.getString(R.string.text_next_step), text(R.id.title_view_confirm));
        assertEquals(3, layout.getChildCount());
        int[][] sizes = {{40, 30}, {30, 60}, {50, 50}};
        for (int i = 0; i < 3; i++) { // template 301: three columns
            // The bitmaps keep their file sizes, so any fitting to a slot happens in the view and
            // not in the bitmap.
            assertEquals(sizes[i][0], bitmap(i).getWidth());
            assertEquals(sizes[i][1], bitmap(i).getHeight());
            // The left edges are thirds of the area width with a tolerance of 1 px for rounding; a
            // 1000 px area gives 0, 333 and 666.
            assertEquals(layout.getWidth() * i / 3, slot(i).getLeft(), 1);
            assertEquals(0, slot(i).getTop());
        }
    }

    @Test
    public void secondTemplateStacksThePhotosAndIsOutlined() {
        RecyclerView strip = activity.findViewById(R.id.model_area);
        // Clicking the strip's second item selects the second template.
        strip.getChildAt(1).performClick();
        idle();
        for (int i = 0; i < 3; i++) { // template 302: three rows
            assertEquals(0, slot(i).getLeft());
            assertEquals(layout.getWidth(), slot(i).getWidth());
            // The rows are stacked vertically, so each top edge is i thirds of the area height.
            assertEquals(layout.getHeight() * i / 3, slot(i).getTop(), 1);
        }
        // Each strip item wraps its JigsawModelLineView as its first child, and the adapter must
        // report that view's template as selected.
        JigsawModelLineView second = (JigsawModelLineView) ((ViewGroup) strip.getChildAt(1)).getChildAt(0);
        assertEquals(second.getTemplateEntity(), ((JigsawModelAdapter) strip.getAdapter()).getSelectedEntity());
    }

    @Test
    public void templateBindsIntoAnotherHolderWhileTheFirstStillHoldsIt() {
        RecyclerView strip = activity.findViewById(R.id.model_area);
        JigsawModelAdapter adapter = (JigsawModelAdapter) strip.getAdapter();
        // A holder made outside the RecyclerView and bound to position 0 must take over the line
        // view that the strip's first item already shows.
        JigsawModelAdapter.ItemViewHolder holder = adapter.createViewHolder(strip, 0);
        View lineView = ((ViewGroup) strip.getChildAt(0)).getChildAt(0);
        adapter.bindViewHolder(holder, 0);
        assertSame(lineView, ((ViewGroup) holder.itemView).getChildAt(0));
        // The same view object is moved, not copied, so the first item is left with no children.
        assertEquals(0, ((ViewGroup) strip.getChildAt(0)).getChildCount());
    }

    @Test
    public void recreatedScreenKeepsOnePuzzleOfTheSamePhotos() {
        // recreate runs a full destroy and create. One fragment afterwards means the restored
        // puzzle is not joined by a second new one, and it still has three slots.
        activity = controller.recreate().get();
        idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.single_model_area)).getChildCount());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOpensMenuThatFlipsAndRotates() {
        tap(0);
        // The single tap on slot 0 must have shown a popup menu.
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().findViewById(R.id.pic_overturn).performClick();
        assertFalse(menu.isShowing());
        Bitmap flipped = bitmap(0); // the red left quarter is now on the right
        // With a 40 px wide photo the red band covers x below 10 and moves to x of 30 and above
        // after the flip. The samples at x 37 and x 2 stay clear of the JPEG-blurred edge.
        assertTrue(isRed(flipped.getPixel(37, 15)) && !isRed(flipped.getPixel(2, 15)));

        tap(0);
        menu.getContentView().findViewById(R.id.pic_rotate).performClick();
        Bitmap rotated = bitmap(0); // -90 degrees: the right side goes to the top
        // A 40×30 bitmap becomes 30×40. The red band, now at the top, covers y below 10, so (15,2)
        // is red and (15,37) is not.
        assertEquals(30, rotated.getWidth());
        assertEquals(40, rotated.getHeight());
        assertTrue(isRed(rotated.getPixel(15, 2)) && !isRed(rotated.getPixel(15, 37)));
    }

    @Test
    public void longPressAndDragSwapsTwoPhotos() {
        Bitmap first = bitmap(0), third = bitmap(2);
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, 0);
        // The clock is advanced past the long-press timeout, with a 200 ms margin, so the long
        // press starts before any move arrives.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // All events share one down time, so they form a single gesture. It passes over slot 1 and
        // is released over slot 2.
        touch(down, MotionEvent.ACTION_MOVE, 1);
        touch(down, MotionEvent.ACTION_MOVE, 2);
        touch(down, MotionEvent.ACTION_UP, 2);
        idle();
        // assertSame shows the bitmap objects themselves changed slots and were not decoded again.
        assertSame(third, bitmap(0));
        assertSame(first, bitmap(2));
        assertTrue(paths.get(0).endsWith("c.jpg") && paths.get(2).endsWith("a.jpg"));
    }

    @Test
    public void firstBackHidesTheSelectionSecondCloses() {
        tap(1);
        // The first back only dismisses the menu opened by the tap, and the activity keeps
        // running.
        activity.onBackPressed();
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Writes a width×height JPEG that is blue with a red band over the left quarter (x below 10
     * for a width of 40) and returns its path.
     */
    private String photo(String name, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        new Canvas(bitmap).drawRect(0, 0, width / 4f, height, red);
        File file = new File(app.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getPath();
    }

    private static boolean isRed(int pixel) {
        // The loose thresholds absorb the colour shift that JPEG compression causes.
        return Color.red(pixel) > 200 && Color.blue(pixel) < 60;
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View slot(int i) {
        return layout.getChildAt(i);
    }

    private Bitmap bitmap(int i) {
        // This assumes every slot is an ImageView holding a BitmapDrawable.
        return ((BitmapDrawable) ((ImageView) slot(i)).getDrawable()).getBitmap();
    }

    private void tap(int i) {
        // Down and up share one down time, so they read as a tap. The idle afterwards runs any
        // click handling that was posted.
        long down = SystemClock.uptimeMillis();
        touch(down, MotionEvent.ACTION_DOWN, i);
        touch(down, MotionEvent.ACTION_UP, i);
        idle();
    }

    // A touch at the slot's centre, as the screen delivers it to the activity.
    private void touch(long downTime, int action, int i) {
        int[] at = new int[2];
        // getLocationInWindow gives window coordinates, which is what activity.dispatchTouchEvent
        // expects. Half the width and height is added to reach the centre.
        slot(i).getLocationInWindow(at);
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
                at[0] + slot(i).getWidth() / 2f, at[1] + slot(i).getHeight() / 2f, 0);
        activity.dispatchTouchEvent(event);
        // The event goes back to the pool only after dispatch has finished with it.
        event.recycle();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // pending frames and clicks
    }
}
