/*
 * Drives a photo-picking grid in which each cell is an uploaded photo, a locally chosen file, or
 * an add button. An entry with a pid shows its pic200 image through ImageLoaderManager. Without a
 * pid but with a pic path, a bitmap is decoded from that file at photoSize pixels square; with
 * neither, only the add button shows. The add, delete and photo views of every cell share the one
 * ViewClickListener, and the delete and photo views carry the position in their tag so the
 * listener can tell which entry was hit.
 */
package com.alnolor.ui.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.listener.ViewClickListener;

import java.util.List;

/**
 * 选照片gridview适配器
 * 
 */
public class PhotoGridAdapter extends BaseAdapter {
	private ViewClickListener					listener;
	private List<BrokeNewsBean.PhotoEntity>	photos;
	private int									photoSize;

	public PhotoGridAdapter(List<BrokeNewsBean.PhotoEntity> photos, ViewClickListener listener) {
		this.photos = photos;
		this.listener = listener;
		// Target edge for decoding local files, read from the y100 dimension once at construction.
		photoSize = J_Application.appContext.getResources().getDimensionPixelOffset(R.dimen.y100);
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
		PhotoViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(), R.layout.item_add_photo, null);

			holder = new PhotoViewHolder(convertView);

			convertView.setTag(holder);
		} else {
			holder = (PhotoViewHolder) convertView.getTag();
		}
		// pid is checked before picPath, so an entry with both shows the loaded pic200 image.
		if (!StringUtils.isEmpty(photos.get(position).getPid())) {
			holder.addButton.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.photoImage.setVisibility(View.VISIBLE);
			ImageLoaderManager.getInstance().displayImage(J_Application.appContext, photos.get(position).getPic200(), holder.photoImage,
					R.drawable.error_no_data, R.drawable.error_no_data);
		} else if (!StringUtils.isEmpty(photos.get(position).getPicPath())) {
			holder.addButton.setVisibility(View.GONE);
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.photoImage.setVisibility(View.VISIBLE);
			// The file is decoded again on every bind, on the calling thread, with no caching in
			// this adapter.
			Bitmap bitmap = StringUtils.decodeBitmap(photos.get(position).getPicPath(), photoSize, photoSize);
			holder.photoImage.setImageBitmap(bitmap);
		} else {
			holder.addButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setVisibility(View.GONE);
			holder.photoImage.setVisibility(View.GONE);
		}

		// Tags are reset on every bind because a recycled cell would otherwise keep its previous
		// position.
		holder.deleteButton.setTag(position);
		holder.photoImage.setTag(position);
		holder.photoImage.setOnClickListener(listener);
		holder.addButton.setOnClickListener(listener);
		holder.deleteButton.setOnClickListener(listener);
		return convertView;
	}

	class PhotoViewHolder {
		private ImageView	addButton;
		private ImageView	deleteButton;
		private ImageView	photoImage;

		public PhotoViewHolder(View convertView) {
			addButton = (ImageView) convertView.findViewById(R.id.add_photo_btn_add);
			deleteButton = (ImageView) convertView.findViewById(R.id.add_photo_btn_del);
			photoImage = (ImageView) convertView.findViewById(R.id.add_photo_select_photo);
		}
	}
}
