// Stand-in for the TuSdk image SDK (served by no registry here): the settings of the album component.
package org.lasque.tusdk.geev2.impl.components.album;

public class TuAlbumMultipleComponentOption {

    private final TuAlbumMultipleListOption albumListOption = new TuAlbumMultipleListOption();

    public TuAlbumMultipleListOption albumListOption() {
        return albumListOption;
    }
}
