/*
 * Lists groups from the FriendsGroupBean list given at construction, one text row per group
 * showing its name and member count. The list is kept by reference, so the owner edits that list
 * and calls notifyDataSetChanged to refresh.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.FriendsGroupBean;

import java.util.ArrayList;

public class FriendsGroupAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<FriendsGroupBean> groups;

    public FriendsGroupAdapter(Context context, ArrayList<FriendsGroupBean> groupBeans) {
        this.groups = groupBeans;
        this.context = context;
    }

    @Override
    public int getCount() {
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FriendsGroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_friends_group, null);
            holder = new FriendsGroupViewHolder();
            holder.nameText = (TextView) convertView.findViewById(R.id.friends_group_name);
            convertView.setTag(holder);
        } else {
            holder = (FriendsGroupViewHolder) convertView.getTag();
        }

        // 设置标题
        String name = groups.get(position).getGroupName() + " （" + groups.get(position).getGroupMembersCount() + "）";
        // For example, name "Team" with 5 members reads "Team （5）", using full-width brackets.
        holder.nameText.setText(name);

        return convertView;
    }

    private class FriendsGroupViewHolder {
        // 讨论组名称 成员数目
        TextView nameText;
    }
}
