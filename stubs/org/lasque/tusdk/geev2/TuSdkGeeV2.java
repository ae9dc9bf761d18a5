// Stand-in for the TuSdk image SDK (served by no registry here): the entry points of its album and rich edit components.
package org.lasque.tusdk.geev2;

import android.app.Activity;

import org.lasque.tusdk.geev2.impl.components.TuAlbumMultipleComponent;
import org.lasque.tusdk.geev2.impl.components.TuRichEditComponent;
import org.lasque.tusdk.modules.components.TuSdkComponent;

public class TuSdkGeeV2 {

    /** The album picker, choosing up to maxSelection photos. */
    public static TuAlbumMultipleComponent albumMultipleCommponent(Activity activity,
            TuSdkComponent.TuSdkComponentDelegate delegate, int maxSelection) {
        TuAlbumMultipleComponent component = new TuAlbumMultipleComponent(activity, delegate);
        component.componentOption().albumListOption().setMaxSelection(maxSelection);
        return component;
    }

    /** The album picker, choosing one photo. */
    public static TuAlbumMultipleComponent albumMultipleCommponent(Activity activity,
            TuSdkComponent.TuSdkComponentDelegate delegate) {
        return albumMultipleCommponent(activity, delegate, 1);
    }

    /** The album picker followed by the editor for each chosen photo. */
    public static TuRichEditComponent richEditCommponent(Activity activity,
            TuSdkComponent.TuSdkComponentDelegate delegate) {
        return new TuRichEditComponent(activity, delegate);
    }
}
