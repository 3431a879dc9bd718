package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;

import java.util.ArrayList;

/**
 * 选择好友（建群、加群成员）：按首字母分组，每组第一行显示字母，勾选状态在 ManageFriendsBean.checked
 */
public class AddGroupMembersAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ManageFriendsBean> friends;

    public AddGroupMembersAdapter(Context context, ArrayList<ManageFriendsBean> friends) {
        this.context = context;
        this.friends = friends;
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

    /**
     * 首字母为 section 的第一行，没有时返回 -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < friends.size(); i++) {
            String letter = friends.get(i).getSortLetter();
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_group_member, null);
            holder = new ViewHolder();
            holder.letterText = (TextView) convertView.findViewById(R.id.item_group_member_letter);
            holder.avatarImage = (CircularImage) convertView.findViewById(R.id.item_group_member_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_group_member_name);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.item_group_member_check);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManageFriendsBean friend = friends.get(position);
        String letter = friend.getSortLetter();
        if (position == 0 || !letter.equals(friends.get(position - 1).getSortLetter())) {
            holder.letterText.setVisibility(View.VISIBLE);
            holder.letterText.setText(letter);
        } else {
            holder.letterText.setVisibility(View.GONE);
        }
        int avatarRes = AvatarUtils.getDefaultAvatarRes(friend.getSex());
        ImageLoaderManager.getInstance().displayImage(context, friend.getAvatar(), holder.avatarImage, avatarRes, avatarRes);
        holder.nameText.setText(friend.getName());
        holder.checkBox.setChecked(friend.isChecked());
        return convertView;
    }

    private static class ViewHolder {
        TextView letterText;
        CircularImage avatarImage;
        TextView nameText;
        CheckBox checkBox;
    }
}
