package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母排好序的好友，可勾选；每个字母的第一行显示字母
 */
public class SelectFriendsAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ManageFriendsBean> friends = new ArrayList<ManageFriendsBean>();

    public SelectFriendsAdapter(Context context) {
        this.context = context;
    }

    public void updateList(List<ManageFriendsBean> list) {
        friends.clear();
        friends.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 首字母为 section 的第一行，没有时返回 -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).getSortLetter().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return friends.size();
    }

    @Override
    public Object getItem(int position) {
        return friends.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_sort_list_checkbox, null);
            holder = new SortViewHolder();
            holder.catalogText = (TextView) convertView.findViewById(R.id.sortCatalog);
            holder.checkImage = (ImageView) convertView.findViewById(R.id.sortListCk);
            holder.nameText = (TextView) convertView.findViewById(R.id.sortListTv);
            holder.avatar = (CircularImage) convertView.findViewById(R.id.sortListAvatar);
            convertView.setTag(holder);
        } else {
            holder = (SortViewHolder) convertView.getTag();
        }
        ManageFriendsBean bean = friends.get(position);
        String letter = bean.getSortLetter();
        if (position == 0 || !letter.equals(friends.get(position - 1).getSortLetter())) {
            holder.catalogText.setVisibility(View.VISIBLE);
            holder.catalogText.setText(letter);
        } else {
            holder.catalogText.setVisibility(View.GONE);
        }
        holder.nameText.setText(bean.getName());
        holder.checkImage.setImageResource(bean.isChecked() ? R.drawable.icon_selected : R.drawable.icon_not_selected);
        int def = AvatarUtils.getDefaultAvatar(bean.getSex());
        ImageLoaderManager.getInstance().displayImage(context, bean.getAvatar(), holder.avatar, def, def);
        return convertView;
    }

    private class SortViewHolder {
        TextView catalogText;
        ImageView checkImage;
        TextView nameText;
        CircularImage avatar;
    }
}
