// Stand-in for the TuSdk image SDK (served by no registry here): the grid of one album's photos, a camera cell first when asked.
package org.lasque.tusdk.geev2.impl.components.album;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlHelper;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.geev2.impl.components.widget.view.TuSdkGridView;

import java.util.ArrayList;
import java.util.HashSet;

public class TuPhotoGridListView extends TuSdkGridView<ImageSqlInfo, TuPhotoGridListViewCell> {

    /** A tap on a cell's check box. */
    public interface TuPhotoListCheckedDelegate {
        void onPhotoListChecked(ImageSqlInfo photo, int index);
    }

    private ImageSqlHelper.PhotoSortDescriptor photosSortDescriptor;
    private boolean enableMultiSelection;
    private boolean displayCameraCell;
    private int photoGridWidth;
    private TuPhotoListCheckedDelegate delegate;
    /** Ids of the checked photos. */
    private final HashSet<Long> selectedIds = new HashSet<Long>();

    public TuPhotoGridListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindCell(TuPhotoGridListViewCell cell, final ImageSqlInfo photo, final int index) {
        cell.setLayoutParams(new AbsListView.LayoutParams(photoGridWidth, photoGridWidth));
        cell.setModel(photo, photoGridWidth, enableMultiSelection, selectedIds.contains(photo.id));
        cell.getSelectedView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delegate != null) delegate.onPhotoListChecked(photo, index);
            }
        });
    }

    public void setPhotosSortDescriptor(ImageSqlHelper.PhotoSortDescriptor photosSortDescriptor) {
        this.photosSortDescriptor = photosSortDescriptor;
    }

    public void setEnableMultiSelection(boolean enableMultiSelection) {
        this.enableMultiSelection = enableMultiSelection;
    }

    public void setDisplayCameraCell(boolean displayCameraCell) {
        this.displayCameraCell = displayCameraCell;
    }

    /** Number of columns. */
    public void setGridSize(int gridSize) {
        setNumColumns(gridSize);
    }

    /** Width (and height) of a cell in pixels. */
    public void setPhotoGridWidth(int photoGridWidth) {
        this.photoGridWidth = photoGridWidth;
        setColumnWidth(photoGridWidth);
    }

    public void setDelegate(TuPhotoListCheckedDelegate delegate) {
        this.delegate = delegate;
    }

    /** Shows the album's photos; null shows none. */
    public void setAlbumInfo(AlbumSqlInfo album) {
        ArrayList<ImageSqlInfo> photos = new ArrayList<ImageSqlInfo>();
        if (displayCameraCell) {
            ImageSqlInfo camera = new ImageSqlInfo();
            camera.id = -1;
            photos.add(camera);
        }
        if (album != null) {
            photos.addAll(ImageSqlHelper.getPhotoList(getContext(), album.id, photosSortDescriptor));
        }
        setModeList(photos);
    }

    /** Checks or unchecks the photo of that index. */
    public void setItemSelected(int index, boolean selected) {
        long id = getModeItem(index).id;
        if (selected) selectedIds.add(id);
        else selectedIds.remove(id);
        View cell = getChildAt(index - getFirstVisiblePosition());
        if (cell != null) ((TuPhotoGridListViewCell) cell).setChecked(selected);
    }

    public void resetSelections() {
        selectedIds.clear();
        for (int i = 0; i < getChildCount(); i++) {
            ((TuPhotoGridListViewCell) getChildAt(i)).setChecked(false);
        }
    }
}
