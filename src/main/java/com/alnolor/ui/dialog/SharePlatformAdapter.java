package com.alnolor.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.SharePlatformInfoBean;

import java.util.List;

/**
 * 分享面板的平台格子：图标加名称。
 */
class SharePlatformAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<SharePlatformInfoBean> platforms;

    SharePlatformAdapter(Context context, List<SharePlatformInfoBean> platforms) {
        inflater = LayoutInflater.from(context);
        this.platforms = platforms;
    }

    @Override
    public int getCount() {
        return platforms.size();
    }

    @Override
    public Object getItem(int position) {
        return platforms.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_share_pop_gridview_layout, parent, false);
        }
        SharePlatformInfoBean bean = platforms.get(position);
        ((ImageView) convertView.findViewById(R.id.item_share_pop_icon)).setImageResource(bean.platformIcon);
        ((TextView) convertView.findViewById(R.id.item_share_pop_name)).setText(bean.name);
        return convertView;
    }
}
