package com.alnolor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 爆料详情 —— 横向的小图列表，点击一张在大图里显示
 */
public class PhotoGridAdapter3 extends RecyclerView.Adapter<PhotoGridAdapter3.PhotoViewHolder> {

    private List<BrokeNewsBean.PhotoEntity> photos = new ArrayList<BrokeNewsBean.PhotoEntity>();

    public void setPhotos(List<BrokeNewsBean.PhotoEntity> photos) {
        this.photos = photos;
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoViewHolder(View.inflate(parent.getContext(), R.layout.item_broke_news_photo, null));
    }

    @Override
    public void onBindViewHolder(PhotoViewHolder holder, int position) {
        ImageLoaderManager.getInstance().displayImage(holder.photo.getContext(), photos.get(position).getPic200(),
                holder.photo, R.drawable.pic_default_square, R.drawable.pic_default_square);
    }

    @Override
    public int getItemCount() {
        return photos.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView photo;

        PhotoViewHolder(View view) {
            super(view);
            photo = (ImageView) view.findViewById(R.id.item_broke_news_photo_img);
            photo.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            EventBean bean = new EventBean();
            bean.setEventId(R.id.eventbus_broke_news_show_large_photo);
            bean.setPostion(getAdapterPosition());
            EventBus.getInstance().post(new EventMessage2(bean));
        }
    }
}
