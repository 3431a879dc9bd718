package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.CommentInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情的评论列表
 */
public class NewsCommentAdapter extends BaseAdapter {

    private final Context context;
    private List<CommentInfoBean> comments = new ArrayList<CommentInfoBean>();

    public NewsCommentAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<CommentInfoBean> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_news_detail_layout, parent, false);
            holder = new CommentViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.itemNewsCommentAvatar);
            holder.nick = (TextView) convertView.findViewById(R.id.itemNewsCommentNick);
            holder.time = (TextView) convertView.findViewById(R.id.itemNewsCommentTime);
            holder.content = (TextView) convertView.findViewById(R.id.itemNewsCommentContent);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        CommentInfoBean comment = comments.get(position);
        ImageLoaderManager.getInstance().displayImage(context, comment.avatar, holder.avatar,
                AvatarUtils.getDefaultAvatar(comment.sex), AvatarUtils.getDefaultAvatar(comment.sex));
        holder.nick.setText(comment.nick);
        holder.time.setText(StringUtils.formatTime(comment.time));
        // 回复别人的评论前面带上"回复 昵称："
        if (StringUtils.isEmpty(comment.replyNick)) {
            holder.content.setText(comment.content);
        } else {
            holder.content.setText("回复 " + comment.replyNick + "：" + comment.content);
        }
        return convertView;
    }

    private static class CommentViewHolder {
        ImageView avatar;
        TextView nick;
        TextView time;
        TextView content;
    }
}
