/*
 * BaseAdapter for a grid of photo thumbnails. setPhotos swaps in the list. getView inflates a new
 * cell or reuses a recycled one, then loads the item's url_small into its image through
 * ImageLoaderManager, passing pic_default_square for both drawable arguments.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.ArrayList;

public class PhotoGridAdapter2 extends BaseAdapter {

    private final Context context;
    private int columns;

    private ArrayList<PhotoInfoBean> photos = new ArrayList<>();

    public PhotoGridAdapter2(Context context, int col) {
        this.context = context;
        this.columns = col;
    }

    /**
     * Stores the given list itself, not a copy. BaseAdapter does not refresh on its own, so the
     * grid shows the new list only after notifyDataSetChanged is called.
     */
    public void setPhotos(ArrayList<PhotoInfoBean> photos) {
        this.photos = photos;
    }

    @Override
    public int getCount() {

        return photos.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly; a position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return photos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        // A holder is built on every call but kept only when a fresh view is inflated. For a
        // recycled view, it is replaced by the holder stored in that view's tag.
        PhotoViewHolder holder = new PhotoViewHolder();

        if (convertView == null) {

            // Inflated with a null parent using the application context. The holder is saved as
            // the tag so that recycled cells skip findViewById.
            convertView = LayoutInflater.from(J_Application.context).inflate(R.layout.item_news_list_photo_layout, null);

            holder.image = (ImageView) convertView.findViewById(R.id.newsPhotoListIv);

            convertView.setTag(holder);
        } else {

            holder = (PhotoViewHolder) convertView.getTag();

        }

        PhotoInfoBean bean = photos.get(position);
        ImageLoaderManager.getInstance().display(context, bean.url_small, holder.image, R.drawable.pic_default_square, R.drawable.pic_default_square);
        return convertView;
    }

    private class PhotoViewHolder {
        public ImageView image;
    }


}
