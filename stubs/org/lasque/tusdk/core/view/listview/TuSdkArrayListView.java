// Stand-in for the TuSdk image SDK (served by no registry here): a ListView of items, each shown in a cell inflated from a layout.
package org.lasque.tusdk.core.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

public abstract class TuSdkArrayListView<T, V extends View> extends ListView {

    public interface ArrayListViewItemClickListener<T, V extends View> {
        void onArrayListViewItemClick(T item, V itemView, TuSdkIndexPath indexPath);
    }

    private final TuSdkCellAdapter<T, V> adapter = new TuSdkCellAdapter<T, V>() {
        @Override
        protected void onBindCell(V cell, T item, int position) {
            TuSdkArrayListView.this.onBindCell(cell, item);
        }
    };

    public TuSdkArrayListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows the item in the cell. */
    protected abstract void onBindCell(V cell, T item);

    public void setCellLayoutId(int cellLayoutId) {
        adapter.setCellLayoutId(cellLayoutId);
    }

    public void setModeList(List<T> modeList) {
        adapter.setModeList(modeList);
    }

    public void setItemClickListener(final ArrayListViewItemClickListener<T, V> listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onArrayListViewItemClick(adapter.getItem(position), (V) view, new TuSdkIndexPath(position));
            }
        });
    }
}
