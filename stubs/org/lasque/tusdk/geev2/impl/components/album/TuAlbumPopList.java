// Stand-in for the TuSdk image SDK (served by no registry here): the drop-down list of albums, hidden until toggled.
package org.lasque.tusdk.geev2.impl.components.album;

import android.content.Context;
import android.util.AttributeSet;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;
import org.lasque.tusdk.core.view.listview.TuSdkArrayListView;

import java.util.List;

public class TuAlbumPopList extends TuSdkArrayListView<AlbumSqlInfo, TuAlbumPopListCell> {

    private boolean stateHidden = true;
    private int popListRowHeight;

    public TuAlbumPopList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onBindCell(TuAlbumPopListCell cell, AlbumSqlInfo item) {
        cell.setMinimumHeight(TuSdkContext.dip2px(popListRowHeight));
        cell.setModel(item);
    }

    /** Row height in dip. */
    public void setPopListRowHeight(int popListRowHeight) {
        this.popListRowHeight = popListRowHeight;
    }

    public void setGroups(List<AlbumSqlInfo> groups) {
        setModeList(groups);
    }

    /** Shows the list when hidden, hides it when shown. */
    public void toggleAlbumListViewState() {
        stateHidden = !stateHidden;
        setVisibility(stateHidden ? GONE : VISIBLE);
    }

    public boolean getStateHidden() {
        return stateHidden;
    }
}
