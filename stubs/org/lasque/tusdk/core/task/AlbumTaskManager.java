// Stand-in for the TuSdk image SDK (served by no registry here): the queue that decodes album thumbnails off the main thread.
package org.lasque.tusdk.core.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import org.lasque.tusdk.core.utils.ThreadHelper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AlbumTaskManager {

    public static final AlbumTaskManager shared = new AlbumTaskManager();

    private ExecutorService queue = newQueue();

    private static ExecutorService newQueue() {
        return Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "AlbumTaskManager");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    /** Decodes the photo at about the given width and shows it in the view, unless the view was bound to another path meanwhile. */
    public void loadThumb(final ImageView view, final String path, final int width) {
        view.setTag(path);
        view.setImageDrawable(null);
        queue.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                options.inJustDecodeBounds = false;
                options.inSampleSize = 1;
                while (width > 0 && options.outWidth / (options.inSampleSize * 2) >= width) {
                    options.inSampleSize *= 2;
                }
                final Bitmap thumb = BitmapFactory.decodeFile(path, options);
                ThreadHelper.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(view.getTag())) view.setImageBitmap(thumb);
                    }
                });
            }
        });
    }

    /** Drops the thumbnails not yet decoded. */
    public void resetQueues() {
        queue.shutdownNow();
        queue = newQueue();
    }
}
