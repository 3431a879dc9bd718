package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.MarriageInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑资料里的情感状态列表，status 为 1 的一项选中
 */
public class MarriageAdapter extends BaseAdapter {

    private final Context context;
    private List<MarriageInfoBean> items = new ArrayList<MarriageInfoBean>();

    public MarriageAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<MarriageInfoBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_marriage_layout, null);
        }
        MarriageInfoBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.item_marriage_name)).setText(item.name);
        convertView.findViewById(R.id.item_marriage_check).setVisibility(item.status == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
