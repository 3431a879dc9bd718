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

/**
 * 分组成员格子：成员（dataType 0）、添加（1）、删除（2）。删除状态下成员带删除标记，点成员即移出
 */
public class GroupMemberAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ManageFriendsBean> members;
    private boolean editMode = false;

    public GroupMemberAdapter(Context context, ArrayList<ManageFriendsBean> members) {
        this.context = context;
        this.members = members;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    @Override
    public int getCount() {
        return members.size();
    }

    @Override
    public Object getItem(int position) {
        return members.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_edit_group, null);
            holder = new MemberViewHolder();
            holder.avatar = (CircularImage) convertView.findViewById(R.id.edit_group_member_avatar);
            holder.nameText = (TextView) convertView.findViewById(R.id.edit_group_member_name);
            holder.deleteMark = (ImageView) convertView.findViewById(R.id.edit_group_member_delete);
            convertView.setTag(holder);
        } else {
            holder = (MemberViewHolder) convertView.getTag();
        }
        ManageFriendsBean bean = members.get(position);
        holder.nameText.setText(bean.getName());
        holder.deleteMark.setVisibility(View.GONE);
        switch (bean.getDataType()) {
            case 1:
                holder.avatar.setImageResource(R.drawable.icon_group_member_add);
                break;
            case 2:
                holder.avatar.setImageResource(R.drawable.icon_group_member_delete);
                break;
            default:
                int def = AvatarUtils.getDefaultAvatar(bean.getSex());
                ImageLoaderManager.getInstance().displayImage(context, bean.getAvatar(), holder.avatar, def, def);
                if (editMode) {
                    holder.deleteMark.setVisibility(View.VISIBLE);
                }
                break;
        }
        return convertView;
    }

    private class MemberViewHolder {
        CircularImage avatar;
        TextView nameText;
        ImageView deleteMark;
    }
}
