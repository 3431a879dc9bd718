package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ActInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.ArrayList;

/**
 * 活动列表：活动图片和标题
 */
public class ActAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ActInfoBean> items = new ArrayList<ActInfoBean>();

    public ActAdapter(Context context, ArrayList<ActInfoBean> items) {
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
        ActViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(this.context, R.layout.item_act_main_list_layout, null);
            holder = new ActViewHolder();
            holder.actImage = (ImageView) convertView.findViewById(R.id.itemActImage);
            holder.titleText = (TextView) convertView.findViewById(R.id.itemActTitle);
            convertView.setTag(holder);
        } else {
            holder = (ActViewHolder) convertView.getTag();
        }
        ActInfoBean act = this.items.get(position);
        ImageLoaderManager.getInstance().displayImage(context, act.actImgUrl, holder.actImage, R.drawable.pic_default_square, R.drawable.pic_default_square);
        holder.titleText.setText(act.actTitle);
        return convertView;
    }

    private class ActViewHolder {
        public ImageView actImage;
        public TextView titleText;
    }
}
