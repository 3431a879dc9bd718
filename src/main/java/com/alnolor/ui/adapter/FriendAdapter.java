package com.alnolor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.GetUserByMobileUserBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;

import java.util.ArrayList;

/**
 * 按手机号或昵称搜到的用户。头像一栏和"加好友"按钮的 tag 为行号，点击交给 listener
 */
public class FriendAdapter extends RecyclerView.Adapter<FriendAdapter.FriendViewHolder> {

    private final ArrayList<GetUserByMobileUserBean> users;
    private final View.OnClickListener listener;
    private final Context context;

    public FriendAdapter(ArrayList<GetUserByMobileUserBean> users, View.OnClickListener listener, Context context) {
        this.users = users;
        this.listener = listener;
        this.context = context;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_friend, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FriendViewHolder holder, int position) {
        GetUserByMobileUserBean user = users.get(position);
        int def = AvatarUtils.getDefaultAvatar(user.getSex());
        String avatar = user.getAvatars() == null ? null : user.getAvatars().getAvatar200();
        ImageLoaderManager.getInstance().displayImage(context, avatar, holder.avatar, def, def);
        holder.nick.setText(user.getNick());
        if (user.getMutualnums() > 0) {
            holder.desc.setText(context.getString(R.string.mutual_friends_count, user.getMutualnums()));
        } else {
            holder.desc.setText("");
        }
        holder.info.setTag(position);
        holder.addButton.setTag(position);
        holder.info.setOnClickListener(listener);
        holder.addButton.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    static class FriendViewHolder extends RecyclerView.ViewHolder {
        final View info;
        final CircularImage avatar;
        final TextView nick;
        final TextView desc;
        final Button addButton;

        FriendViewHolder(View view) {
            super(view);
            info = view.findViewById(R.id.by_number_user_info);
            avatar = (CircularImage) view.findViewById(R.id.by_number_avatar);
            nick = (TextView) view.findViewById(R.id.by_number_nick);
            desc = (TextView) view.findViewById(R.id.by_number_desc);
            addButton = (Button) view.findViewById(R.id.by_number_btn_add);
        }
    }
}
