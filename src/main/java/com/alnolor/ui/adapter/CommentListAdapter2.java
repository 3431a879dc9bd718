package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;

/**
 * 爆料详情的评论列表：点击回复，长按删除，别人的评论可举报
 */
public class CommentListAdapter2 extends BaseAdapter {

    ArrayList<BrokeNewsBean.CommentEntity> comments;
    Context context;

    public CommentListAdapter2(ArrayList<BrokeNewsBean.CommentEntity> comments, Context context) {
        this.comments = comments;
        this.context = context;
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
            convertView = View.inflate(context, R.layout.item_disclose_user_comment, null);
            holder = new CommentViewHolder();
            holder.avatar = (CircularImage) convertView.findViewById(R.id.item_disclose_user_comment_avatar);
            holder.nick = (TextView) convertView.findViewById(R.id.item_disclose_user_comment_nick);
            holder.time = (TextView) convertView.findViewById(R.id.item_disclose_user_comment_time);
            holder.content = (TextView) convertView.findViewById(R.id.item_disclose_user_comment_content);
            holder.report = (TextView) convertView.findViewById(R.id.item_disclose_user_comment_report);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        BrokeNewsBean.CommentEntity comment = comments.get(position);
        int defAvatar = AvatarUtils.getAvatarBySex(comment.getSex());
        ImageLoaderManager.getInstance().displayImage(context, comment.getAvatar(), holder.avatar, defAvatar, defAvatar);
        holder.nick.setText(comment.getNick());
        holder.time.setText(StringUtils.formatTime("" + comment.getTime()));
        // 回复的评论前加上被回复人
        if (comment.getReply() != null && !StringUtils.isEmpty(comment.getReply().nick)) {
            holder.content.setText("回复" + comment.getReply().nick + "：" + comment.getContent());
        } else {
            holder.content.setText(comment.getContent());
        }
        holder.report.setVisibility(comment.getUid() == UserSession.getInstance().uid ? View.GONE : View.VISIBLE);

        BrokeCommentClickListener listener = new BrokeCommentClickListener(comment, position);
        convertView.setOnClickListener(listener);
        convertView.setOnLongClickListener(listener);
        holder.report.setOnClickListener(listener);
        return convertView;
    }

    class CommentViewHolder {
        public CircularImage avatar;
        public TextView nick;
        public TextView time;
        public TextView content;
        public TextView report;
    }
}
