// Stand-in for the TuSdk image SDK (served by no registry here): its image editor, a renderer; this one edits nothing, it saves the image it was given.
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.StringHelper;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

import java.io.File;

public class TuEditMultipleComponent extends TuSdkComponent {

    private final TuEditMultipleComponentOption componentOption = new TuEditMultipleComponentOption();
    private Bitmap image;
    private File tempFilePath;

    public TuEditMultipleComponent(Activity activity, TuSdkComponentDelegate delegate) {
        super(activity, delegate);
    }

    public TuEditMultipleComponentOption componentOption() {
        return componentOption;
    }

    /** The image to edit; when none is set, the image file of setTempFilePath is read. */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setTempFilePath(File tempFilePath) {
        this.tempFilePath = tempFilePath;
    }

    /** Opens the editor screen, which saves the image, reports it and closes. */
    @Override
    public void showComponent() {
        EditFragment fragment = new EditFragment();
        fragment.component = this;
        new TuSdkHelperComponent(getComponentActivity()).presentModalNavigationActivity(fragment, true);
    }

    private void onEditorShown(EditFragment fragment) {
        Bitmap edited = image != null ? image
                : BitmapFactory.decodeFile(tempFilePath.getPath(), BitmapHelper.getDefaultOptions());
        TuSdkResult result = new TuSdkResult();
        result.imageSqlInfo = saveImage(fragment.getActivity(), edited, 0);
        notifyResult(result, null, fragment);
        fragment.getActivity().finish();
    }

    /**
     * Writes the image as a JPEG in the app's pictures folder; the index tells apart images saved
     * together. Null when it cannot be written.
     */
    public static ImageSqlInfo saveImage(Context context, Bitmap image, int index) {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                String.format("lsq_edit_%s_%d.jpg", StringHelper.timeStampString(), index));
        if (!BitmapHelper.saveBitmap(file, image, 95)) return null;
        ImageSqlInfo info = new ImageSqlInfo();
        info.path = file.getPath();
        info.size = new TuSdkSize(image.getWidth(), image.getHeight());
        return info;
    }

    /** The editor screen: it has nothing to show, so it hands its image on once it is up. */
    public static class EditFragment extends TuFragment {
        TuEditMultipleComponent component;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            component.onEditorShown(this);
        }
    }

    public static class TuEditMultipleComponentOption {
        private final TuEditMultipleOption editMultipleOption = new TuEditMultipleOption();
        private int maxEditImageCount = Integer.MAX_VALUE;

        public TuEditMultipleOption editMultipleOption() {
            return editMultipleOption;
        }

        /** How many photos the rich edit edits, of those chosen; by default all. */
        public void setMaxEditImageCount(int maxEditImageCount) {
            this.maxEditImageCount = maxEditImageCount;
        }

        public int getMaxEditImageCount() {
            return maxEditImageCount;
        }
    }

    /**
     * The stand-in always writes the result to the app's pictures folder and deletes no file, so
     * these settings change nothing.
     */
    public static class TuEditMultipleOption {

        public void setSaveToAlbum(boolean saveToAlbum) {
        }

        public void setAutoRemoveTemp(boolean autoRemoveTemp) {
        }
    }
}
