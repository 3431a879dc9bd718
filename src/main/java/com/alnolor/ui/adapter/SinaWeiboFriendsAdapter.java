package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;

import java.util.ArrayList;

/**
 * 微博好友：头像、昵称、"邀请"按钮（tag 为昵称，点击交给 listener）
 */
public class SinaWeiboFriendsAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<OpenPlatformBeans> friends;
    private final View.OnClickListener listener;

    public SinaWeiboFriendsAdapter(Context context, ArrayList<OpenPlatformBeans> friends, View.OnClickListener listener) {
        this.context = context;
        this.friends = friends;
        this.listener = listener;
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
        WeiboFriendViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_invitation_weibo_friends, null);
            holder = new WeiboFriendViewHolder();
            holder.avatar = (CircularImage) convertView.findViewById(R.id.sina_weibo_avatar);
            holder.nickText = (TextView) convertView.findViewById(R.id.sina_weibo_nick);
            holder.inviteButton = (Button) convertView.findViewById(R.id.sina_weibo_btn_invitation);
            convertView.setTag(holder);
        } else {
            holder = (WeiboFriendViewHolder) convertView.getTag();
        }
        OpenPlatformBeans friend = friends.get(position);
        ImageLoaderManager.getInstance().displayImage(context, friend.getUserIcon(), holder.avatar,
                R.drawable.icon_avatar, R.drawable.icon_avatar);
        holder.nickText.setText(friend.getUserNick());
        holder.inviteButton.setTag(friend.getUserNick());
        holder.inviteButton.setOnClickListener(listener);
        return convertView;
    }

    private class WeiboFriendViewHolder {
        CircularImage avatar;
        TextView nickText;
        Button inviteButton;
    }
}
