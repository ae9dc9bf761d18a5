// Stand-in for the TuSdk image SDK (served by no registry here): a GridView of items, each shown in a cell inflated from a layout.
package org.lasque.tusdk.geev2.impl.components.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.lasque.tusdk.core.view.listview.TuSdkCellAdapter;

import java.util.List;

public abstract class TuSdkGridView<T, V extends View> extends GridView {

    public interface TuSdkGridViewItemClickDelegate<T, V extends View> {
        void onGridViewItemClick(T item, V view, int index);
    }

    private final TuSdkCellAdapter<T, V> adapter = new TuSdkCellAdapter<T, V>() {
        @Override
        protected void onBindCell(V cell, T item, int position) {
            TuSdkGridView.this.onBindCell(cell, item, position);
        }
    };

    public TuSdkGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows the item of that index in the cell. */
    protected abstract void onBindCell(V cell, T item, int index);

    public void setCellLayoutId(int cellLayoutId) {
        adapter.setCellLayoutId(cellLayoutId);
    }

    protected T getModeItem(int index) {
        return adapter.getItem(index);
    }

    public void setModeList(List<T> modeList) {
        adapter.setModeList(modeList);
    }

    public void setItemClickDelegate(final TuSdkGridViewItemClickDelegate<T, V> delegate) {
        setOnItemClickListener(new OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                delegate.onGridViewItemClick(adapter.getItem(position), (V) view, position);
            }
        });
    }
}
