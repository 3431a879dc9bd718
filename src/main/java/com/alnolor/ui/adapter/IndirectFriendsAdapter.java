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
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 间接好友：头像、昵称、共同好友数、"加好友"按钮（tag 为 Long uid，点击交给 listener；已申请的不可点）
 */
public class IndirectFriendsAdapter extends BaseAdapter {

    private final Context context;
    private final View.OnClickListener listener;
    private final ArrayList<ManageFriendsBean> items = new ArrayList<ManageFriendsBean>();

    public IndirectFriendsAdapter(Context context, View.OnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<ManageFriendsBean> list) {
        items.clear();
        items.addAll(list);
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
        IndirectViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_find_indirect_friends, null);
            holder = new IndirectViewHolder();
            holder.avatar = (CircularImage) convertView.findViewById(R.id.indirect_friends_avatar);
            holder.nickText = (TextView) convertView.findViewById(R.id.indirect_friends_nick);
            holder.descText = (TextView) convertView.findViewById(R.id.indirect_friends_desc);
            holder.addButton = (Button) convertView.findViewById(R.id.indirect_friends_friends_btn_add);
            convertView.setTag(holder);
        } else {
            holder = (IndirectViewHolder) convertView.getTag();
        }
        ManageFriendsBean bean = items.get(position);
        int def = AvatarUtils.getDefaultAvatar(bean.getSex());
        ImageLoaderManager.getInstance().displayImage(context, bean.getAvatar(), holder.avatar, def, def);
        holder.nickText.setText(bean.getName());
        holder.descText.setText(context.getString(R.string.mutual_friends_count, bean.getMutualFriendsCount()));
        holder.addButton.setEnabled(!bean.isHasAdd());
        holder.addButton.setText(bean.isHasAdd() ? R.string.had_add : R.string.add_friend);
        holder.addButton.setTag(StringUtils.toLong(bean.getUid()));
        holder.addButton.setOnClickListener(listener);
        return convertView;
    }

    private class IndirectViewHolder {
        CircularImage avatar;
        TextView nickText;
        TextView descText;
        Button addButton;
    }
}
