package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友管理列表：已加入的好友显示共同好友数，未加入的联系人显示号码和"邀请"按钮。
 * 头像的 tag（键 R.id.friends_icon）和邀请按钮的 tag 为该行的好友，点击交给 listener
 */
public class ManageFriendsAdapter extends BaseAdapter {

    private final Context context;
    private final View.OnClickListener listener;
    private final ArrayList<ManageFriendsBean> items;

    public ManageFriendsAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = new ArrayList<ManageFriendsBean>();
    }

    /**
     * 直接显示传入的列表（群成员）；列表改动后调用 notifyDataSetChanged
     */
    public ManageFriendsAdapter(Context context, ArrayList<ManageFriendsBean> items) {
        this.context = context;
        this.listener = null;
        this.items = items;
    }

    /**
     * 首字母为 section 的第一行，没有时返回 -1
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i).getSortLetter();
            if (letter != null && letter.length() > 0 && Character.toUpperCase(letter.charAt(0)) == section) {
                return i;
            }
        }
        return -1;
    }

    public void setItems(List<ManageFriendsBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void removeByUid(String uid) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUid().equals(uid)) {
                items.remove(i);
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManageFriendViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_manage_friend, null);
            holder = new ManageFriendViewHolder();
            holder.avatar = (CircularImage) convertView.findViewById(R.id.friends_icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.manage_friend_name);
            holder.descText = (TextView) convertView.findViewById(R.id.manage_friend_desc);
            holder.inviteButton = (Button) convertView.findViewById(R.id.friends_btn_invitation);
            convertView.setTag(holder);
        } else {
            holder = (ManageFriendViewHolder) convertView.getTag();
        }
        ManageFriendsBean bean = items.get(position);
        int def = AvatarUtils.getDefaultAvatar(bean.getSex());
        ImageLoaderManager.getInstance().displayImage(context, bean.getAvatar(), holder.avatar, def, def);
        holder.nameText.setText(bean.getName());
        if (bean.isHasRegistered()) {
            holder.descText.setText(context.getString(R.string.mutual_friends_count, bean.getMutualFriendsCount()));
            holder.inviteButton.setVisibility(View.GONE);
        } else {
            holder.descText.setText(bean.getMobile());
            holder.inviteButton.setVisibility(View.VISIBLE);
        }
        holder.avatar.setTag(R.id.friends_icon, bean);
        holder.avatar.setOnClickListener(listener);
        holder.inviteButton.setTag(bean);
        holder.inviteButton.setOnClickListener(listener);
        return convertView;
    }

    private class ManageFriendViewHolder {
        CircularImage avatar;
        TextView nameText;
        TextView descText;
        Button inviteButton;
    }
}
