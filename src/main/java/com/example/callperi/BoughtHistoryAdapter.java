/*
 * Adapts a list of BoughtHistory entries for an AdapterView, showing a header layout at position 0
 * and a grid_item row with two dates and the level at every later position. A recycled view is
 * told apart as header or data row by whether it contains a begin_date view, so each position
 * reuses only a view of its own kind.
 */
package com.example.callperi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.callperi.uikit.BoughtHistory;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class BoughtHistoryAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, not copied; getCount and getView read the caller's list directly on each
     * call.
     */
    private List<BoughtHistory> mBoughtHistoryList;

    public BoughtHistoryAdapter(Context context, List<BoughtHistory> boughtHistoryList) {
        mContext = context;
        mBoughtHistoryList = boughtHistoryList;
    }

    @Override
    public int getCount() {
        // One slot per list element, but position 0 is shown as the header, so the element at
        // index 0 is never bound to a row.
        return mBoughtHistoryList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBoughtHistoryList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the entry, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 如果是第一项，返回标题项的布局
        if (position == 0) {
            // A passed-in view is reused only when it is a header, not a recycled data row;
            // otherwise a fresh header layout is inflated.
            if (convertView == null || convertView.findViewById(R.id.begin_date) != null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_header, null);
            }
            return convertView;
        }

        // 如果是第二项及以后的项，创建或重用常规项的布局（重用的标题布局不可用）
        if (position == 1 || convertView == null || convertView.findViewById(R.id.begin_date) == null) {
            // Position 1 always gets a fresh row, and so does any position handed a header view or
            // no view; only a recycled data row is reused.
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.grid_item, null);
        }

        // 获取当前项的数据
        BoughtHistory item = mBoughtHistoryList.get(position);

        // 使用 convertView 中的控件设置数据
        TextView beginDateTextView = convertView.findViewById(R.id.begin_date);
        TextView endDateTextView = convertView.findViewById(R.id.end_date);
        TextView levelTextView = convertView.findViewById(R.id.level);

        // 定义日期格式
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // Dates are shown as day only, e.g. 2024-03-01, in the device locale; a missing one as empty.
        beginDateTextView.setText(item.BeginBoughtDate == null ? "" : dateFormat.format(item.BeginBoughtDate));
        endDateTextView.setText(item.EndBoughtDate == null ? "" : dateFormat.format(item.EndBoughtDate));
        // The level is shown as its raw number, e.g. 0, with no label text.
        levelTextView.setText(String.valueOf(item.BoughtLevel));

        return convertView;
    }
}
