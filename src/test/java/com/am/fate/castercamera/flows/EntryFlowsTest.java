/*
 * Robolectric tests that drive each home-screen entry the way a user does. Each test clicks a
 * view, idles the main looper, and builds the next started activity. The share tests end by
 * checking the size of the shared photo file. Photos come from a MediaStoreFixture, and tracked
 * steps are read from log entries under the Dispatcher tag. The helpers depend on call order: next
 * consumes the activities the app started, one per call, in the order they were started.
 */
package com.am.fate.castercamera.flows;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.am.fate.castercamera.R;
import com.am.fate.castercamera.testing.MediaStoreFixture;
import com.am.fate.castercamera.ui.activitys.ComposePhotoActivity;
import com.am.fate.castercamera.ui.activitys.MainActivity;
import com.am.fate.castercamera.ui.activitys.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.lasque.tusdk.impl.activity.TuFragmentActivity;
import org.lasque.tusdk.impl.components.filter.TuFilterOnlineFragment;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EntryFlowsTest {

    /** Clicks the view as a user does and lets the main thread run. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the work the click posted, including any activity start.
        shadowOf(getMainLooper()).idle();
    }

    /** Builds and shows the next activity the app started, checking its class. */
    private static <T extends Activity> T next(Class<T> expected) {
        // Takes the oldest started intent from the queue, so each call moves one step further
        // along the flow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().get();
        // Idles again so work posted during create and resume has finished before the test
        // continues.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    private static List<String> events() {
        List<String> names = new ArrayList<>();
        // Only messages under the Dispatcher tag count, in the order they were logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Dispatcher")) names.add(item.msg);
        return names;
    }

    /** The share screen the app opened next, whose photo file decodes to that size. */
    private static ShareActivity assertSharedPhoto(int width, int height) {
        ShareActivity share = next(ShareActivity.class);
        String path = share.getIntent().getStringExtra("share_photo_path");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Reads only the image size, without decoding pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // Comparing one "WxH" string puts both numbers in the failure message.
        assertEquals(width + "x" + height, bounds.outWidth + "x" + bounds.outHeight);
        return share;
    }

    /** Home, over two Camera photos: 40x30, then the newer 50x20 (the album shows it first). */
    private static MainActivity homeWithPhotos() throws Exception {
        // Installs the fixture first, so the photos exist before the home screen is built.
        MediaStoreFixture media = MediaStoreFixture.install();
        media.addPhoto("Camera", 40, 30);
        media.addPhoto("Camera", 50, 20);
        // Grants read access to images so the album can list the fixture photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * On the album screen the app opened, once its photos show (they load on a worker thread),
     * taps them in turn, then "complete".
     */
    private static void pickPhotos(int... positions) throws InterruptedException {
        TuFragmentActivity album = next(TuFragmentActivity.class);
        AdapterView<?> grid = album.findViewById(R.id.lsq_photoListView);
        // Waits at most 400 times 5 ms, about two seconds, for the grid to fill.
        for (int i = 0; i < 400 && grid.getChildCount() == 0; i++) {
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
        for (int position : positions) {
            // Position and id are the same number, as the adapter in the test expects.
            grid.performItemClick(grid.getChildAt(position), position, position);
            shadowOf(getMainLooper()).idle();
        }
        // The right title button is the album's "complete" action.
        click(album, R.id.lsq_rightButton);
    }

    @Test
    public void filterEntryOpensTheFilterStoreScreenAndIsReported() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.ll_filter);
        TuFragmentActivity screen = next(TuFragmentActivity.class);
        TuFilterOnlineFragment store = (TuFilterOnlineFragment)
                screen.getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The store's view is expected to be a TextView whose text reports that the store can't be
        // reached.
        assertTrue(((TextView) store.getView()).getText().toString().contains("can't be reached"));
    }

    @Test
    public void albumEntryEndsOnTheShareScreenWithTheFirstPhotoAndReportsEachStep() throws Exception {
        click(homeWithPhotos(), R.id.iv_album);
        // Picks both photos; the shared photo is the first one picked, the newer 50x20 one.
        pickPhotos(0, 1);
        ShareActivity share = assertSharedPhoto(50, 20);
        click(share, R.id.tv_return_home);
        next(MainActivity.class);
        // The return to home is logged as a second show_main_activity after the back-home click.
        assertEquals(List.of("show_main_activity", "click_album", "show_share_activity",
                "click_share_back_home", "show_main_activity"), events());
    }

    @Test
    public void puzzleEntryWithOnePhotoEndsOnTheShareScreenWithTheEditedPhoto() throws Exception {
        click(homeWithPhotos(), R.id.ll_puzzle);
        // Position 1 is the older 40x30 photo. With one photo, the flow goes to an editor screen
        // instead of the puzzle.
        pickPhotos(1);
        // The editor screen is built but not used, and the share screen is still expected next
        // with the picked photo at its own size.
        next(TuFragmentActivity.class);
        assertSharedPhoto(40, 30);
    }

    @Test
    public void puzzleNextStepEndsOnTheShareScreenWithTheComposedPicture() throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each file is a blank 40x30 JPEG, which is enough to fill a puzzle slot.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            paths.add(file.getPath());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComposePhotoActivity.class)
                .putStringArrayListExtra("selected_paths", paths);
        ComposePhotoActivity puzzle = Robolectric.buildActivity(ComposePhotoActivity.class, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        View picture = puzzle.findViewById(R.id.single_model_area);
        // The picture area must be laid out, since the composed picture is expected to match its
        // size.
        assertTrue(picture.getWidth() > 0 && picture.getHeight() > 0);

        click(puzzle, R.id.title_view_confirm);
        // Confirming closes the puzzle screen, then opens an editor screen and after that the
        // share screen.
        assertTrue(puzzle.isFinishing());
        next(TuFragmentActivity.class);
        assertSharedPhoto(picture.getWidth(), picture.getHeight());
    }
}
