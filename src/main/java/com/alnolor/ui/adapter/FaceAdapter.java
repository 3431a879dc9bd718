/*
 * Shows a grid of ChatEmoji images, sizing every cell from StringUtils.getFaceSize for the given
 * faceType and padding it by type. Size and padding are applied only when a cell is inflated, so
 * they stay fixed for the adapter's life. Binding then sets the emoji's image resource and tags
 * the image with the emoji, or clears the cell when the emoji has no character.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alnolor.R;
import com.alnolor.ui.views.ChatEmoji;
import com.alnolor.utils.StringUtils;

import java.util.List;

/**
 * 表情适配器
 * 
 */
public class FaceAdapter extends BaseAdapter {
	private final LayoutInflater	inflater;
	private int						count	= 0;
	public int						faceType;
	public int						itemSize;
	public Context					context;

	/**
	 * ChatEmoji集合类
	 */
	private final List<ChatEmoji>	emojis;

	public FaceAdapter(Context context, List<ChatEmoji> gridChatEmojis, int faceType) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.faceType = faceType;
		// 获得表情的尺寸
		this.itemSize = StringUtils.getFaceSize(context, faceType);
		emojis = gridChatEmojis;
		// The count is taken once here, so later additions to or removals from the passed list are
		// not reflected in getCount.
		count = emojis.size();
	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatEmoji emoji = emojis.get(position);
		FaceViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new FaceViewHolder();
			convertView = inflater.inflate(R.layout.inputbox_face_item, null);
			viewHolder.faceImage = (ImageView) convertView.findViewById(R.id.item_iv_face);
			viewHolder.boxLayout = (RelativeLayout) convertView.findViewById(R.id.item_iv_box);
			int leftAndRight = 0;
			int topAndBottom = 0;
			// 按表情类型确定表情的内边距
			switch (faceType) {
				case 1:
					topAndBottom = context.getResources().getDimensionPixelOffset(R.dimen.x10);
					leftAndRight = context.getResources().getDimensionPixelOffset(R.dimen.x10);
					break;
				case 2:
					topAndBottom = context.getResources().getDimensionPixelOffset(R.dimen.x10);
					leftAndRight = context.getResources().getDimensionPixelOffset(R.dimen.x10);
					break;
				case 3:
					topAndBottom = context.getResources().getDimensionPixelOffset(R.dimen.x15);
					leftAndRight = context.getResources().getDimensionPixelOffset(R.dimen.x15);
					break;
			}
			// 设置表情尺寸
			viewHolder.faceImage.setLayoutParams(new RelativeLayout.LayoutParams(itemSize, itemSize));
			// 设置表情内边距
			viewHolder.boxLayout.setPadding(0, topAndBottom, 0, leftAndRight);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (FaceViewHolder) convertView.getTag();
		}

		// An emoji with an empty character is a blank slot; background and image are cleared so a
		// recycled cell shows nothing.
		if (TextUtils.isEmpty(emoji.getCharacter())) {
			convertView.setBackgroundDrawable(null);
			viewHolder.faceImage.setImageDrawable(null);
		} else {
			// The emoji is stored in the image's tag so it can be read back from the view.
			viewHolder.faceImage.setTag(emoji);
			viewHolder.faceImage.setImageResource(emoji.getId());
		}
		return convertView;
	}

	private class FaceViewHolder {
		public ImageView	faceImage;
		public RelativeLayout	boxLayout;
	}

}
