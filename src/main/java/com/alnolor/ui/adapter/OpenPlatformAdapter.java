package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;

import java.util.List;

/**
 * 开放平台列表：平台名，已绑定时显示绑定的昵称
 */
public class OpenPlatformAdapter extends BaseAdapter {

    private static final String[] NAMES = {"", "微信", "新浪微博", "QQ"};

    private Context context;
    private List<OpenPlatformBeans> items;

    public OpenPlatformAdapter(Context context, List<OpenPlatformBeans> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_setting_open_platform_layout, null);
        }
        OpenPlatformBeans bean = this.items.get(position);
        TextView nameText = (TextView) convertView.findViewById(R.id.open_platform_item_name);
        TextView statusText = (TextView) convertView.findViewById(R.id.open_platform_item_status);
        int type = bean.getOpenType();
        nameText.setText(type > 0 && type < NAMES.length ? NAMES[type] : "");
        if (bean.getStatus() == 1) {
            statusText.setText("已绑定 " + bean.getUserNick());
            statusText.setTextColor(0xFF2695FF);
        } else {
            statusText.setText("未绑定");
            statusText.setTextColor(0xFF999999);
        }
        return convertView;
    }
}
