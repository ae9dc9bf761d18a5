// Stand-in for the TuSdk image SDK (served by no registry here): a GridView of items, each shown in a cell inflated from a layout.
package org.lasque.tusdk.geev2.impl.components.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import java.util.ArrayList;
import java.util.List;

public abstract class TuSdkGridView<T, V extends View> extends GridView {

    public interface TuSdkGridViewItemClickDelegate<T, V extends View> {
        void onGridViewItemClick(T item, V view, int index);
    }

    private int cellLayoutId;
    private List<T> modeList = new ArrayList<T>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return modeList.size();
        }

        @Override
        public T getItem(int position) {
            return modeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            V cell = convertView != null ? (V) convertView
                    : (V) LayoutInflater.from(getContext()).inflate(cellLayoutId, parent, false);
            onBindCell(cell, modeList.get(position), position);
            return cell;
        }
    };

    public TuSdkGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows the item of that index in the cell. */
    protected abstract void onBindCell(V cell, T item, int index);

    public void setCellLayoutId(int cellLayoutId) {
        this.cellLayoutId = cellLayoutId;
    }

    protected T getModeItem(int index) {
        return modeList.get(index);
    }

    public void setModeList(List<T> modeList) {
        this.modeList = modeList;
        adapter.notifyDataSetChanged();
    }

    public void setItemClickDelegate(final TuSdkGridViewItemClickDelegate<T, V> delegate) {
        setOnItemClickListener(new OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                delegate.onGridViewItemClick(modeList.get(position), (V) view, position);
            }
        });
    }
}
