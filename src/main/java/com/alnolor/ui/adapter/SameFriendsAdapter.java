package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.SortInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 共同好友、异性好友列表（按首字母排好序），每个字母的第一行显示字母
 */
public class SameFriendsAdapter extends BaseAdapter {
    private final Context context;
    private List<SortInfoBean> friends = new ArrayList<SortInfoBean>();

    public SameFriendsAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<SortInfoBean> friends) {
        this.friends = friends;
        notifyDataSetChanged();
    }

    /**
     * 首字母为letter的第一个好友的位置，没有时为-1
     */
    public int getPositionForLetter(char letter) {
        for (int i = 0; i < friends.size(); i++) {
            if (friends.get(i).sortLetter.charAt(0) == letter) {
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_same_friend_layout, null);
        }
        SortInfoBean friend = friends.get(position);
        TextView letterView = (TextView) convertView.findViewById(R.id.same_friend_letter);
        letterView.setText(friend.sortLetter);
        letterView.setVisibility(position == getPositionForLetter(friend.sortLetter.charAt(0)) ? View.VISIBLE : View.GONE);
        ImageLoaderManager.getInstance().displayImage(context, friend.avatar,
                (CircularImage) convertView.findViewById(R.id.same_friend_avatar),
                AvatarUtils.getDefaultAvatar(friend.sex), AvatarUtils.getDefaultAvatar(friend.sex));
        ((TextView) convertView.findViewById(R.id.same_friend_name)).setText(friend.name);
        return convertView;
    }
}
