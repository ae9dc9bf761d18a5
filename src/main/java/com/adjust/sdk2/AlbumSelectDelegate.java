/*
 * Receives the photo chosen in the album component and puts it into the jigsaw slot whose index
 * the fragment stored in selectedIndex before opening the album. Both the fragment's path list and
 * the model layout are updated.
 */
package com.adjust.sdk2;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

class AlbumSelectDelegate implements TuSdkComponent.TuSdkComponentDelegate {
    final JigsawModeFragment fragment;

    AlbumSelectDelegate(JigsawModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
        if (result.imageSqlInfo != null && result.imageSqlInfo.path != null) {
            String imagePath = result.imageSqlInfo.path;
            // Adding at selectedIndex and then removing selectedIndex + 1 replaces one entry. For
            // example, [a, b, c] with index 1 becomes [a, x, b, c], and removing index 2 leaves
            // [a, x, c].
            fragment.imagePaths.add(fragment.selectedIndex, imagePath);
            fragment.imagePaths.remove(fragment.selectedIndex + 1);

            fragment.modelLayout.replaceSelectedImage(imagePath);
        }
    }
}
