// Stand-in for the TuSdk image SDK (served by no registry here): the album picker component: presents the album list screen and reports the photos chosen there.
package org.lasque.tusdk.geev2.impl.components;

import android.app.Activity;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.geev2.impl.components.album.TuAlbumMultipleComponentOption;
import org.lasque.tusdk.geev2.impl.components.album.TuAlbumMultipleListFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

import java.util.ArrayList;

public class TuAlbumMultipleComponent extends TuSdkComponent
        implements TuAlbumMultipleListFragment.TuAlbumMultipleListFragmentDelegate {

    private final TuAlbumMultipleComponentOption componentOption = new TuAlbumMultipleComponentOption();

    public TuAlbumMultipleComponent(Activity activity, TuSdkComponentDelegate delegate) {
        super(activity, delegate);
    }

    public TuAlbumMultipleComponentOption componentOption() {
        return componentOption;
    }

    @Override
    public void showComponent() {
        TuAlbumMultipleListFragment fragment = componentOption.albumListOption().fragment();
        fragment.setDelegate(this);
        new TuSdkHelperComponent(getComponentActivity()).presentModalNavigationActivity(fragment, true);
    }

    /** Reports every photo chosen, in order, and the first as the one photo. */
    @Override
    public void onTuPhotoFragmentSelected(TuAlbumMultipleListFragment f, ArrayList<ImageSqlInfo> infos) {
        TuSdkResult result = new TuSdkResult();
        result.images = new ArrayList<ImageSqlInfo>(infos);
        result.imageSqlInfo = infos.get(0);
        notifyResult(result, null, f);
    }

    @Override
    public void onTuAlbumFragmentSelected(TuAlbumMultipleListFragment f, AlbumSqlInfo info) {
    }

    /** The stand-in's camera cell is off unless asked, and then opens no camera. */
    @Override
    public void onTuCameraDemand(TuAlbumMultipleListFragment f) {
    }
}
