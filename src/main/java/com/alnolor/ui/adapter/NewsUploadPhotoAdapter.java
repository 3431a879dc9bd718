package com.alnolor.ui.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.utils.StringUtils;

import java.util.List;

/**
 * 发表动态时待发的照片，点删除按钮以65536(arg1为位置)通知handler
 */
public class NewsUploadPhotoAdapter extends BaseAdapter {

    final List<PhotoInfoBean> photos;
    final Handler handler;

    public NewsUploadPhotoAdapter(List<PhotoInfoBean> photos, Handler handler) {
        this.photos = photos;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_upload_photo_layout, parent, false);
        }
        ImageView photoImage = (ImageView) convertView.findViewById(R.id.add_photo_select_photo);
        int size = parent.getResources().getDimensionPixelSize(R.dimen.y100);
        photoImage.setImageBitmap(StringUtils.decodeBitmap(photos.get(position).picPath, size, size));
        convertView.findViewById(R.id.add_photo_btn_del).setOnClickListener(new UploadPhotoDeleteListener(this, position));
        return convertView;
    }
}
