/*
 * Tests the album picker the way the puzzle entry opens it. Setup installs the MediaStore fixture
 * with ten Camera photos 40 to 49 px wide and grants READ_MEDIA_IMAGES. Each test clicks the home
 * puzzle entry and starts the queued intent as TuFragmentActivity. The tests cover the album title
 * and switching, selecting and completing, the selection limit, replacing a photo from the puzzle
 * screen, and a refused permission. Because the album loads off the main thread, idleUntil
 * alternates looper passes with short sleeps until the views are ready.
 */
package org.lasque.tusdk.geev2.impl.components.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.testing.MediaStoreFixture;
import com.am.fate.castercamera.ui.activitys.ComposePhotoActivity;
import com.am.fate.castercamera.ui.activitys.MainActivity;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The album picker as the puzzle entry opens it, over ten Camera photos and two newer Screenshots. */
@RunWith(RobolectricTestRunner.class)
public class TuAlbumMultipleListFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The paths of the ten Camera photos. camera[i] is 40+i px wide, so a bitmap's width tells
     * which photo it came from.
     */
    private final String[] camera = new String[10];
    private MainActivity home;
    private Activity picker;

    @Before
    public void addPhotos() throws Exception {
        MediaStoreFixture media = MediaStoreFixture.install();
        // Camera photos get date_modified 1 to 10. The two Screenshots photos then get 11 and 12.
        for (int i = 0; i < camera.length; i++) camera[i] = media.addPhoto("Camera", 40 + i, 30);
        media.addPhoto("Screenshots", 30, 60);
        media.addPhoto("Screenshots", 30, 60);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    @Test
    public void puzzleEntryOpensThePickerOnTheCameraAlbum() throws Exception {
        openPuzzlePicker();
        // The grid shows only the Camera album's ten photos, not the Screenshots.
        assertEquals("Camera", title().getText().toString());
        assertEquals(app.getColor(R.color.lsq_geev2_navigator_title), title().getCurrentTextColor());
        assertEquals(10, grid().getCount());
    }

    @Test
    public void titleSwitchesAlbums() throws Exception {
        openPuzzlePicker();
        title().performClick();
        AdapterView<?> albums = picker.findViewById(R.id.lsq_albumListView);
        // The album list fills in asynchronously and must show both albums before one is tapped.
        idleUntil(() -> albums.getChildCount() == 2);
        // Position 1 is the second album, Screenshots.
        tap(albums, 1);
        assertEquals("Screenshots", title().getText().toString());
        assertEquals(2, grid().getCount());
        // Choosing an album closes the album list area.
        assertEquals(View.GONE, picker.findViewById(R.id.lsq_albumGroupArea).getVisibility());
    }

    @Test
    public void threePhotosAndCompleteOpenThePuzzleWithTheirPaths() throws Exception {
        openPuzzlePicker();
        // Grid positions 0, 1 and 2 hold the three newest Camera photos.
        for (int i = 0; i < 3; i++) tap(grid(), i);
        picker.findViewById(R.id.lsq_rightButton).performClick();
        Intent puzzle = shadowOf(home).getNextStartedActivity();
        assertEquals(ComposePhotoActivity.class.getName(), puzzle.getComponent().getClassName());
        // Newest first: the grid shows the last photo added first.
        assertEquals(Arrays.asList(camera[9], camera[8], camera[7]), puzzle.getStringArrayListExtra("selected_paths"));
    }

    @Test
    public void completeWithNoneShowsTheEmptySelectionToast() throws Exception {
        openPuzzlePicker();
        picker.findViewById(R.id.lsq_rightButton).performClick();
        assertEquals(app.getString(R.string.lsq_album_empty_selection_msg), ShadowToast.getTextOfLatestToast());
        // Completing with nothing selected starts no activity.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aPickPastTheMaximumShowsTheMaximumToast() throws Exception {
        openPuzzlePicker();
        // The tenth tap goes past the maximum of 9. It shows the toast formatted with 9, and the
        // counter stays at 9.
        for (int i = 0; i < 10; i++) tap(grid(), i);
        assertEquals(app.getString(R.string.lsq_album_max_selection_msg, 9), ShadowToast.getTextOfLatestToast());
        assertEquals("9", ((TextView) picker.findViewById(R.id.lsq_albumTotalCountButton)).getText().toString());
    }

    @Test
    public void exchangeReturnsThePhotoTapped() throws Exception {
        openPuzzlePicker();
        tap(grid(), 0);
        // Two picks give the newest two photos, so the puzzle opens with two slots.
        tap(grid(), 1);
        picker.findViewById(R.id.lsq_rightButton).performClick();
        Activity puzzle = Robolectric.buildActivity(ComposePhotoActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ViewGroup slots = puzzle.findViewById(R.id.single_model_area);
        idleUntil(() -> slots.getChildCount() == 2);
        ImageView slot = (ImageView) slots.getChildAt(0);
        // The touch goes to the slots container, so it uses parent coordinates; 1 px inside slot
        // 0's top-left corner opens that slot's menu.
        touch(slots, slot.getLeft() + 1, slot.getTop() + 1);
        // Exchange starts a new picker from the puzzle screen, which openPicker reads next.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pic_exchange).performClick();

        openPicker(puzzle);
        tap(grid(), 4); // camera[5], 45 px wide
        // In exchange mode a single pick ends the picker at once and replaces slot 0's photo.
        assertTrue(picker.isFinishing());
        assertEquals(45, ((BitmapDrawable) slot.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void refusedPermissionShowsTheAlert() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.ll_puzzle).performClick();
        picker = Robolectric.buildActivity(TuFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Starting the picker must request exactly READ_MEDIA_IMAGES.
        ShadowActivity.PermissionsRequest request = shadowOf(picker).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, request.requestedPermissions);
        // The denial is delivered with the request's own code so the picker matches it to its
        // request.
        picker.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // The alert text is formatted with the app's name.
        assertEquals(app.getString(R.string.lsq_album_no_access, app.getString(R.string.app_name)),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    private void openPuzzlePicker() throws InterruptedException {
        home = Robolectric.setupActivity(MainActivity.class);
        home.findViewById(R.id.ll_puzzle).performClick();
        openPicker(home);
    }

    /** Opens the picker that the activity started and waits for its photos. */
    private void openPicker(Activity from) throws InterruptedException {
        picker = Robolectric.buildActivity(TuFragmentActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        // Waits until the grid has created child views, not just until data is present, because
        // tap clicks on an existing child.
        idleUntil(() -> grid().getChildCount() > 0);
    }

    private AdapterView<?> grid() {
        return picker.findViewById(R.id.lsq_photoListView);
    }

    private TextView title() {
        return picker.findViewById(R.id.lsq_titleDropButton);
    }

    private static void tap(AdapterView<?> list, int position) throws InterruptedException {
        // The list holds views only for visible rows, so the adapter position is shifted by the
        // first visible one. The position also serves as the item id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        // A condition that is already true runs exactly one idle pass, letting the click's effects
        // settle.
        idleUntil(() -> true);
    }

    private static void touch(View view, int x, int y) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        // Down and up at the same instant make a tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idleUntil(() -> true);
    }

    /** Runs the main thread's tasks until the condition holds (the album loads on a worker thread). */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds of 5 ms sleep, about two seconds of wall time, before the test fails
        // with a timeout.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(5);
        }
        throw new AssertionError("timed out");
    }
}
