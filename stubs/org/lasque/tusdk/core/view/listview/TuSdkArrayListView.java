// Stand-in for the TuSdk image SDK (served by no registry here): a ListView of items, each shown in a cell inflated from a layout.
package org.lasque.tusdk.core.view.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class TuSdkArrayListView<T, V extends View> extends ListView {

    public interface ArrayListViewItemClickListener<T, V extends View> {
        void onArrayListViewItemClick(T item, V itemView, TuSdkIndexPath indexPath);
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
            onBindCell(cell, modeList.get(position));
            return cell;
        }
    };

    public TuSdkArrayListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows the item in the cell. */
    protected abstract void onBindCell(V cell, T item);

    public void setCellLayoutId(int cellLayoutId) {
        this.cellLayoutId = cellLayoutId;
    }

    public void setModeList(List<T> modeList) {
        this.modeList = modeList;
        adapter.notifyDataSetChanged();
    }

    public void setItemClickListener(final ArrayListViewItemClickListener<T, V> listener) {
        setOnItemClickListener(new OnItemClickListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onArrayListViewItemClick(modeList.get(position), (V) view, new TuSdkIndexPath(position));
            }
        });
    }
}
