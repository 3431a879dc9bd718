/*
 * Turns a list of contact beans into list rows, each showing an avatar, a nick colored by sex, a
 * year-and-star line, a location, a time and an action button. The button's state comes from the
 * bean's friend value and from whether the contact is the session user. AddFriendClickListener and
 * AddFriendHandler reach back into contacts and context, replace the tapped entry and call
 * notifyDataSetChanged, so getView redraws that row as pending. setContacts only swaps the list
 * reference, so callers must call notifyDataSetChanged themselves.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.BrokeContactUserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.LocationUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

public class BrokeContactAdapter extends BaseAdapter {
    /**
     * This initial list is replaced by the constructor argument; a null argument makes getCount
     * and getView throw.
     */
    ArrayList<BrokeContactUserInfoBean> contacts = new ArrayList<BrokeContactUserInfoBean>();
    Context context;

    public BrokeContactAdapter(Context cxt, ArrayList<BrokeContactUserInfoBean> infos) {
        this.contacts = infos;
        this.context = cxt;
    }

    public void setContacts(ArrayList<BrokeContactUserInfoBean> contacts) {
        this.contacts = contacts;
    }

    @Override
    public int getCount() {
        return this.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the positions, so they change whenever entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh holder is built on each call but kept only when a row is inflated; a recycled
        // row reuses the holder stored in its tag.
        BrokeContactViewHolder holder = new BrokeContactViewHolder();
        if (convertView == null) {
            convertView = View.inflate(J_Application.appContext, R.layout.item_my_disclose_relation_layout, null);
            holder.avatar = (CircularImage) convertView.findViewById(R.id.item_disclose_relation_avatar);
            holder.nick = (TextView) convertView.findViewById(R.id.item_disclose_relation_nick);
            holder.star = (TextView) convertView.findViewById(R.id.item_disclose_relation_star);
            holder.location = (TextView) convertView.findViewById(R.id.item_disclose_relation_location);
            holder.time = (TextView) convertView.findViewById(R.id.item_disclose_relation_time);
            holder.manage = (TextView) convertView.findViewById(R.id.item_disclose_relation_manage);
            convertView.setTag(holder);
        } else {
            holder = (BrokeContactViewHolder) convertView.getTag();
        }
        BrokeContactUserInfoBean info = this.contacts.get(position);
        ImageLoaderManager.getInstance()
                .displayImage(this.context, info.getAvatar(), holder.avatar, R.drawable.icon_avatar, R.drawable.icon_avatar);
        holder.nick.setText(info.getNick());
        // Sex "0" colors the nick red and any other value blue; a null sex throws here.
        if (info.getSex().equals("0")) {
            holder.nick.setTextColor(this.context.getResources().getColor(R.color.text_normal_red));
        } else {
            holder.nick.setTextColor(this.context.getResources().getColor(R.color.text_normal_blue));
        }

        // Birthday "1990" with an empty star gives "1990年 ". With both empty the view is hidden,
        // so a recycled row never shows the previous row's text.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isEmpty(info.getBirthday())) {
            builder.append(info.getBirthday() + "年 ");
        }
        if (!StringUtils.isEmpty(info.getStar())) {
            builder.append(AvatarUtils.getStarName(StringUtils.toInt(info.getStar())));
        }
        if (builder.length() > 0) {
            holder.star.setText(builder.toString());
            holder.star.setVisibility(View.VISIBLE);
        } else {
            holder.star.setVisibility(View.GONE);
        }

        // The district code is looked up within the city code, and the two names are joined with
        // no separator.
        int locationCode = LocationUtils.toLocationCode(info.getLive_location());
        String cityName = LocationUtils.getLocationName(locationCode);
        String districtName = LocationUtils.getSubLocationName(locationCode,
                LocationUtils.getSubLocationCode(locationCode, info.getLive_sublocation()), false);
        holder.location.setText(cityName + districtName);

        holder.time.setText(StringUtils.formatTime(info.getCtime()));

        // The session user's own row gets no action button.
        if (Long.valueOf(info.getCuid()).longValue() == UserSession.getInstance().uid) {
            holder.manage.setVisibility(View.GONE);
        } else {
            holder.manage.setVisibility(View.VISIBLE);
            // Every branch sets text, background and enabled state because a recycled row keeps
            // whatever the last row set. Friend 3 disables the button, so a listener left over
            // from an earlier row cannot fire. Friend 1 gives a chat button, and any other value
            // gives an add-friend button.
            if (StringUtils.toInt(info.getFriend()) == 3) {
                holder.manage.setText("申请中");
                holder.manage.setBackgroundResource(R.drawable.bg_contact_add_friend);
                holder.manage.setEnabled(false);
            } else if (StringUtils.toInt(info.getFriend()) != 1) {
                holder.manage.setText("加好友");
                holder.manage.setBackgroundResource(R.drawable.bg_contact_add_friend);
                holder.manage.setEnabled(true);
                holder.manage.setOnClickListener(new AddFriendClickListener(this, info, position));
            } else {
                holder.manage.setText("聊天");
                holder.manage.setBackgroundResource(R.drawable.bg_contact_chat);
                holder.manage.setEnabled(true);
                holder.manage.setOnClickListener(new BrokeContactChatListener(this, info));
            }
        }


        return convertView;
    }

    /**
     * Caches a row's child views so they are looked up only when the row is inflated.
     */
    private class BrokeContactViewHolder {
        public CircularImage avatar;
        public TextView nick;
        public TextView star;
        public TextView location;
        public TextView time;
        public TextView manage;
    }
}
