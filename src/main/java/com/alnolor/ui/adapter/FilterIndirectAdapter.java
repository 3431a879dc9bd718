package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.FilterIndirectBeans;

import java.util.List;

/**
 * 间接好友筛选的选项格子（星座、距离、身高），选中的高亮
 */
public class FilterIndirectAdapter extends BaseAdapter {

    private final Context context;
    private final List<FilterIndirectBeans> options;

    public FilterIndirectAdapter(Context context, List<FilterIndirectBeans> options) {
        this.context = context;
        this.options = options;
    }

    @Override
    public int getCount() {
        return options.size();
    }

    @Override
    public Object getItem(int position) {
        return options.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : View.inflate(context, R.layout.filter_indirect_item, null));
        view.setText(options.get(position).getText());
        view.setSelected(options.get(position).isSelected());
        return view;
    }
}
