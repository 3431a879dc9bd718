package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.MarriageInfoBean;

import java.util.List;

/**
 * 情感状态列表，status 为 1 的一项显示选中标记
 */
public class EmotionalAdapter extends BaseAdapter {

    private final Context context;
    private final List<MarriageInfoBean> items;

    public EmotionalAdapter(Context context, List<MarriageInfoBean> items) {
        this.context = context;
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
            convertView = View.inflate(context, R.layout.emotional_list_item, null);
        }
        MarriageInfoBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.emotional_item_name)).setText(item.name);
        ((ImageView) convertView.findViewById(R.id.emotional_item_check))
                .setVisibility(item.status == 1 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
