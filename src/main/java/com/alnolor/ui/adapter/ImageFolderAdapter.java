/*
 * Shows one grid item per image folder, with the folder's top image and its name followed by the
 * image count in brackets, such as "Camera (12)". Bitmaps come from BitmapLoader: a non-null
 * return is set at once; otherwise the placeholder shows and FolderImageCallback, built with this
 * adapter, receives the later load. Each inflated image view gets a MeasureSizeListener built with
 * this adapter, and size is the Point passed to every load.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ImageBean;
import com.alnolor.ui.views.MyImageView;
import com.alnolor.utils.BitmapLoader;

import java.util.List;

public class ImageFolderAdapter extends BaseAdapter {
    protected LayoutInflater inflater;
    final ListView listView;
    private final List<ImageBean> images;
    /**
     * Starts at 0 by 0. The same Point object is passed to every loadImage call, so changes to its
     * fields apply to later loads.
     */
    final Point size = new Point(0, 0);

    public ImageFolderAdapter(Context context, List<ImageBean> images, ListView listView) {
        this.images = images;
        this.listView = listView;
        inflater = LayoutInflater.from(context);
    }

    public int getCount() {
        return this.images.size();
    }

    public Object getItem(int position) {
        return this.images.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ImageBean imageBean = this.images.get(position);
        String imagePath = imageBean.getTopImagePath();
        ImageFolderAdapter.ImageFolderViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ImageFolderAdapter.ImageFolderViewHolder();
            convertView = this.inflater.inflate(R.layout.grid_group_item, null);
            viewHolder.image = ((MyImageView) convertView.findViewById(R.id.group_image));
            viewHolder.title = ((TextView) convertView.findViewById(R.id.group_title));
            viewHolder.image.setOnMeasureListener(new MeasureSizeListener(this));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageFolderAdapter.ImageFolderViewHolder) convertView.getTag();
            // A recycled view is reset to the placeholder first, so it does not go on showing the
            // previous folder's image.
            viewHolder.image.setImageResource(R.drawable.pic_default_square);
        }
        viewHolder.title.setText(imageBean.getFolderName() + " (" + imageBean.getImageCounts() + ")");
        // The tag records the path this view last requested and is set before the load starts.
        viewHolder.image.setTag(imagePath);
        Bitmap bmp = BitmapLoader.getInstance().loadImage(imagePath, this.size, new FolderImageCallback(this));
        if (bmp != null) {
            viewHolder.image.setImageBitmap(bmp);
        } else {
            viewHolder.image.setImageResource(R.drawable.pic_default_square);
        }

        return convertView;
    }

    public static class ImageFolderViewHolder {
        public MyImageView image;
        public TextView title;
    }
}
