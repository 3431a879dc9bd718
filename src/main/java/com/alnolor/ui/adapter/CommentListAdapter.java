package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.UserCommentInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 用户收到的评论列表；批量管理时每行显示选择框
 */
public class CommentListAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<UserCommentInfoBean> comments = new ArrayList<UserCommentInfoBean>();
    private boolean batchMode;

    public CommentListAdapter(Context context) {
        this.context = context;
    }

    public void setData(ArrayList<UserCommentInfoBean> comments) {
        this.comments = comments;
    }

    public boolean isBatchMode() {
        return batchMode;
    }

    public void setBatchMode(boolean batchMode) {
        this.batchMode = batchMode;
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_profile_comment_layout, null);
        }
        UserCommentInfoBean comment = comments.get(position);
        ImageLoaderManager.getInstance().displayImage(context, comment.avatar,
                (CircularImage) convertView.findViewById(R.id.comment_item_avatar), R.drawable.icon_avatar, R.drawable.icon_avatar);
        ((TextView) convertView.findViewById(R.id.comment_item_nick)).setText(comment.nickName);
        ((TextView) convertView.findViewById(R.id.comment_item_time)).setText(StringUtils.formatTime(String.valueOf(comment.cTime)));
        ((TextView) convertView.findViewById(R.id.comment_item_content)).setText(comment.content);
        ((TextView) convertView.findViewById(R.id.comment_item_ok)).setText("赞同 " + comment.okNum + "  反对 " + comment.loseNum);
        convertView.findViewById(R.id.comment_item_check).setVisibility(batchMode ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
