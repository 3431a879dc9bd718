package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.SystemMsgInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 系统消息列表；点击头像交给传入的 listener，头像的 tag 是该行的位置
 */
public class SystemMsgAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<SystemMsgInfoBean> messages;
    private final View.OnClickListener listener;

    public SystemMsgAdapter(Context context, ArrayList<SystemMsgInfoBean> messages, View.OnClickListener listener) {
        this.context = context;
        this.messages = messages;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_system_message, null);
            holder = new ViewHolder();
            holder.avatarImage = (CircularImage) convertView.findViewById(R.id.system_message_user_avatar);
            holder.nickText = (TextView) convertView.findViewById(R.id.system_message_nick);
            holder.timeText = (TextView) convertView.findViewById(R.id.system_message_time);
            holder.contentText = (TextView) convertView.findViewById(R.id.system_message_content_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SystemMsgInfoBean message = messages.get(position);
        int avatarRes = message.uid > 0 ? AvatarUtils.getDefaultAvatarRes(message.sex) : R.drawable.icn_system_msg;
        ImageLoaderManager.getInstance().displayImage(context, message.avatar, holder.avatarImage, avatarRes, avatarRes);
        holder.avatarImage.setTag(Integer.valueOf(position));
        holder.avatarImage.setOnClickListener(listener);
        holder.nickText.setText(StringUtils.isEmpty(message.nick) ? context.getString(R.string.system_msg) : message.nick);
        holder.timeText.setText(StringUtils.formatTime(message.time + ""));
        holder.contentText.setText(message.content);
        return convertView;
    }

    private static class ViewHolder {
        CircularImage avatarImage;
        TextView nickText;
        TextView timeText;
        TextView contentText;
    }
}
