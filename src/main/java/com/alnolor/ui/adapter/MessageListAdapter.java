package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.chat.ChatEntry;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 消息页列表：第 0 行“我的群组”，第 1 行“系统消息”，其后是会话（头像、名字、最后一条消息、时间、未读数）
 */
public class MessageListAdapter extends BaseAdapter {
    private final Context context;
    private final List<ChatEntry> entries;

    public MessageListAdapter(Context context, List<ChatEntry> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_message_list, null);
            holder = new ViewHolder();
            holder.avatarImage = (ImageView) convertView.findViewById(R.id.message_item_avatar);
            holder.nickText = (TextView) convertView.findViewById(R.id.message_item_nick);
            holder.contentText = (TextView) convertView.findViewById(R.id.message_item_content);
            holder.timeText = (TextView) convertView.findViewById(R.id.message_item_time);
            holder.countText = (TextView) convertView.findViewById(R.id.message_item_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ChatEntry entry = entries.get(position);
        if (position == 0) {
            holder.avatarImage.setImageResource(R.drawable.icon_message_group);
        } else if (position == 1) {
            holder.avatarImage.setImageResource(R.drawable.icn_system_msg);
        } else {
            int avatarRes = entry.chatType == 1 ? R.drawable.icon_message_group : AvatarUtils.getDefaultAvatarRes(entry.sex);
            ImageLoaderManager.getInstance().displayImage(context, entry.avatar, holder.avatarImage, avatarRes, avatarRes);
        }
        holder.nickText.setText(entry.nick);
        holder.contentText.setText(entry.summary);
        holder.timeText.setText(formatTime(entry.sendTime));
        if (entry.newCount > 0) {
            holder.countText.setVisibility(View.VISIBLE);
            holder.countText.setText(entry.newCount > 99 ? "99+" : entry.newCount + "");
        } else {
            holder.countText.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * 今天的显示时分，更早的显示月日
     */
    private static String formatTime(String millis) {
        long time = StringUtils.toLong(millis);
        if (time <= 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd").format(new Date(time));
    }

    private static class ViewHolder {
        ImageView avatarImage;
        TextView nickText;
        TextView contentText;
        TextView timeText;
        TextView countText;
    }
}
