// Stand-in for the TuSdk image SDK (served by no registry here): the place of a row in a list.
package org.lasque.tusdk.core.view.listview;

public class TuSdkIndexPath {
    public final int row;

    public TuSdkIndexPath(int row) {
        this.row = row;
    }
}
