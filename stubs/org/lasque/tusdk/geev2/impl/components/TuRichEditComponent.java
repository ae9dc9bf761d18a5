// Stand-in for the TuSdk image SDK (served by no registry here): its rich edit, the album picker followed by the editor (a renderer, here one that edits nothing) for each chosen photo.
package org.lasque.tusdk.geev2.impl.components;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.image.BitmapHelper;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.geev2.impl.components.album.TuAlbumMultipleComponentOption;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.TuEditMultipleComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

import java.util.ArrayList;

public class TuRichEditComponent extends TuSdkComponent {

    private final TuAlbumMultipleComponent albumComponent;
    private final TuEditMultipleComponent.TuEditMultipleComponentOption editMultipleComponentOption =
            new TuEditMultipleComponent.TuEditMultipleComponentOption();
    private final TuRichEditComponentOption componentOption = new TuRichEditComponentOption();

    public TuRichEditComponent(Activity activity, TuSdkComponentDelegate delegate) {
        super(activity, delegate);
        albumComponent = new TuAlbumMultipleComponent(activity, new TuSdkComponentDelegate() {
            @Override
            public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
                onAlbumFinished(result, error, lastFragment);
            }
        });
    }

    public TuRichEditComponentOption componentOption() {
        return componentOption;
    }

    @Override
    public void showComponent() {
        albumComponent.showComponent();
    }

    /**
     * Saves each chosen photo, up to the edit count, as an edited copy and reports the copies;
     * the album screen is the last fragment.
     */
    private void onAlbumFinished(TuSdkResult albumResult, Error error, TuFragment lastFragment) {
        TuSdkResult result = new TuSdkResult();
        result.images = new ArrayList<ImageSqlInfo>();
        int count = Math.min(albumResult.images.size(), editMultipleComponentOption.getMaxEditImageCount());
        for (int i = 0; i < count; i++) {
            Bitmap image = BitmapFactory.decodeFile(albumResult.images.get(i).path, BitmapHelper.getDefaultOptions());
            ImageSqlInfo saved = TuEditMultipleComponent.saveImage(getComponentActivity(), image, i);
            if (saved != null) result.images.add(saved);
        }
        notifyResult(result, error, lastFragment);
    }

    public class TuRichEditComponentOption {

        public TuAlbumMultipleComponentOption albumMultipleComponentOption() {
            return albumComponent.componentOption();
        }

        public TuEditMultipleComponent.TuEditMultipleComponentOption editMultipleComponentOption() {
            return editMultipleComponentOption;
        }
    }
}
