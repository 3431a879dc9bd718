package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.user.UserInfoBean;

import java.util.List;

/**
 * 黑名单列表：昵称，右边"已拉黑"
 */
public class BlackListAdapter extends BaseAdapter {

    private Context context;
    private List<UserInfoBean> items;

    public BlackListAdapter(Context context, List<UserInfoBean> items) {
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
            convertView = View.inflate(this.context, R.layout.item_black_list_layout, null);
        }
        ((TextView) convertView.findViewById(R.id.black_list_item_nick)).setText(this.items.get(position).nick);
        return convertView;
    }
}
