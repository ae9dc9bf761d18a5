// Stand-in for the TuSdk image SDK (served by no registry here): the settings of the album list screen, and the screen made with them.
package org.lasque.tusdk.geev2.impl.components.album;

public class TuAlbumMultipleListOption {

    private int maxSelection = 3;
    /** The stand-in shows no camera cell unless asked. */
    private boolean displayCameraCell;

    public void setMaxSelection(int maxSelection) {
        this.maxSelection = maxSelection;
    }

    public void setDisplayCameraCell(boolean displayCameraCell) {
        this.displayCameraCell = displayCameraCell;
    }

    /** A new album list screen with these settings. */
    public TuAlbumMultipleListFragment fragment() {
        TuAlbumMultipleListFragment fragment = new TuAlbumMultipleListFragment();
        fragment.setMaxSelection(maxSelection);
        fragment.setDisplayCameraCell(displayCameraCell);
        return fragment;
    }
}
