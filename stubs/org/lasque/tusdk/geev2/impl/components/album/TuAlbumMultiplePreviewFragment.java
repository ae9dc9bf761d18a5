// Stand-in for the TuSdk image SDK (served by no registry here): the album's photo preview screen: only what the album list sets on it.
package org.lasque.tusdk.geev2.impl.components.album;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlHelper;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragment;

import java.util.ArrayList;

public class TuAlbumMultiplePreviewFragment extends TuFragment {

    /** The preview's select and complete buttons. */
    public interface TuAlbumMultiplePreviewDelegate {
        void onSelectButtonClicked(ImageSqlInfo photo, int index);

        void onCompleteButtonClicked();
    }

    private ImageSqlHelper.PhotoSortDescriptor photosSortDescriptor;
    private TuSdkSize maxSelectionImageSize;
    private int currentPosition;
    private int maxSelecteNumber;
    private AlbumSqlInfo currentAlbumSqlInfo;
    private ArrayList<ImageSqlInfo> selectedPhotolist;
    private TuAlbumMultiplePreviewDelegate delegate;

    public void setPhotosSortDescriptor(ImageSqlHelper.PhotoSortDescriptor photosSortDescriptor) {
        this.photosSortDescriptor = photosSortDescriptor;
    }

    public void setMaxSelectionImageSize(TuSdkSize maxSelectionImageSize) {
        this.maxSelectionImageSize = maxSelectionImageSize;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setMaxSelecteNumber(int maxSelecteNumber) {
        this.maxSelecteNumber = maxSelecteNumber;
    }

    public void setCurrentAlbumSqlInfo(AlbumSqlInfo currentAlbumSqlInfo) {
        this.currentAlbumSqlInfo = currentAlbumSqlInfo;
    }

    public void setSelectedPhotolist(ArrayList<ImageSqlInfo> selectedPhotolist) {
        this.selectedPhotolist = selectedPhotolist;
    }

    public void setDelegate(TuAlbumMultiplePreviewDelegate delegate) {
        this.delegate = delegate;
    }
}
