package com.alnolor.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.alnolor.R;
import com.alnolor.utils.BitmapLoader;

import java.util.List;

/**
 * 文件夹里的图片，选中的打勾
 */
public class ShowImageAdapter extends BaseAdapter implements BitmapLoader.ImageCallback {

    private final Context context;
    private final List<String> images;
    private final List<String> selected;
    private final Point size;
    private ViewGroup grid;

    public ShowImageAdapter(Context context, List<String> images, List<String> selected) {
        this.context = context;
        this.images = images;
        this.selected = selected;
        int side = context.getResources().getDimensionPixelSize(R.dimen.y100);
        size = new Point(side, side);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        grid = parent;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.image_scan_item, parent, false);
        }
        String path = images.get(position);
        ImageView image = (ImageView) convertView.findViewById(R.id.item_iv_face);
        CheckBox box = (CheckBox) convertView.findViewById(R.id.item_iv_box);
        image.setTag(path);
        Bitmap bitmap = BitmapLoader.getInstance().loadImage(path, size, this);
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        } else {
            image.setImageResource(R.drawable.pic_default_square);
        }
        box.setChecked(selected.contains(path));
        return convertView;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap, String path) {
        ImageView image = grid == null ? null : (ImageView) grid.findViewWithTag(path);
        if (image != null) {
            image.setImageBitmap(bitmap);
        }
    }
}
