// Stand-in for the TuSdk image SDK (served by no registry here): one album row: its title and photo count.
package org.lasque.tusdk.geev2.impl.components.album;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.utils.sqllite.AlbumSqlInfo;

public class TuAlbumPopListCell extends LinearLayout {

    public static int getLayoutId() {
        return TuSdkContext.getLayoutResId("tusdk_geev2_album_pop_list_cell");
    }

    public TuAlbumPopListCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setModel(AlbumSqlInfo album) {
        ((TextView) findViewById(TuSdkContext.getIdResId("lsq_albumTitleView"))).setText(album.title);
        ((TextView) findViewById(TuSdkContext.getIdResId("lsq_albumCountView"))).setText(String.valueOf(album.count));
    }
}
