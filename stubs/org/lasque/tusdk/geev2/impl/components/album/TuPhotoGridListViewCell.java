// Stand-in for the TuSdk image SDK (served by no registry here): one photo of the album grid, with its check mark, or the camera cell.
package org.lasque.tusdk.geev2.impl.components.album;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.task.AlbumTaskManager;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;

public class TuPhotoGridListViewCell extends FrameLayout {

    public static int getLayoutId() {
        return TuSdkContext.getLayoutResId("tusdk_geev2_photo_grid_list_cell");
    }

    public TuPhotoGridListViewCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    ImageView getPosterView() {
        return findViewById(TuSdkContext.getIdResId("lsq_posterView"));
    }

    View getSelectedView() {
        return findViewById(TuSdkContext.getIdResId("lsq_selectedView"));
    }

    /** Shows the photo (or the camera icon for the camera cell, id -1) and, with a check box, its check. */
    void setModel(ImageSqlInfo photo, int width, boolean checkable, boolean checked) {
        ImageView poster = getPosterView();
        if (photo.id == -1) {
            poster.setTag(null);
            poster.setImageDrawable(TuSdkContext.getDrawable("lsq_geev2_style_default_camera"));
        } else {
            AlbumTaskManager.shared.loadThumb(poster, photo.path, width);
        }
        getSelectedView().setVisibility(checkable && photo.id != -1 ? VISIBLE : GONE);
        setChecked(checked);
    }

    void setChecked(boolean checked) {
        getSelectedView().setSelected(checked);
    }
}
