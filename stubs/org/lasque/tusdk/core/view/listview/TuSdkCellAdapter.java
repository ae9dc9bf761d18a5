// Stand-in for the TuSdk image SDK (served by no registry here): the adapter of its list and grid views, each item shown in a cell inflated from a layout.
package org.lasque.tusdk.core.view.listview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class TuSdkCellAdapter<T, V extends View> extends BaseAdapter {

    private int cellLayoutId;
    private List<T> modeList = new ArrayList<T>();

    /** Shows the item of that position in the cell. */
    protected abstract void onBindCell(V cell, T item, int position);

    public void setCellLayoutId(int cellLayoutId) {
        this.cellLayoutId = cellLayoutId;
    }

    public void setModeList(List<T> modeList) {
        this.modeList = modeList;
        notifyDataSetChanged();
    }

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
                : (V) LayoutInflater.from(parent.getContext()).inflate(cellLayoutId, parent, false);
        onBindCell(cell, modeList.get(position), position);
        return cell;
    }
}
