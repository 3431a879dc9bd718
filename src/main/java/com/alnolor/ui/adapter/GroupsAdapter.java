/*
 * Binds a list of groups to rows showing logo, name and a member summary, and splits the list at
 * recommendPosition. Rows before it are plain, the row at it carries a recommendation box, and
 * that row and every later one offer a join button. The refresh and join buttons share one
 * listener supplied by the caller. Join buttons are tagged with their row position so that
 * listener can tell rows apart. setRecommendPosition and setRecommendHidden only change fields, so
 * the list has to be redrawn before either takes effect.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;

import java.util.ArrayList;

public class GroupsAdapter extends BaseAdapter{
    private final ArrayList<GroupsInfoBean> groups;
    private final Context context;
    /**
     * Index of the first recommended row. With the default 0, every row shows a join button and
     * row 0 shows the recommendation box.
     */
    private int recommendPosition = 0;
    /**
     * When true, the box at recommendPosition is hidden while the join buttons stay visible.
     */
    private boolean recommendHidden = false;
    private final View.OnClickListener itemClickListener;

    public GroupsAdapter(Context context, ArrayList<GroupsInfoBean> groups,View.OnClickListener itemClickListener){
        this.groups = groups;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    public void setRecommendHidden(boolean hidden){
        this.recommendHidden = hidden;
    }

    public void setRecommendPosition(int position){
        this.recommendPosition = position;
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
        GroupViewHolder holder;
        if(convertView == null){
            holder = new GroupViewHolder();
            convertView = View.inflate(context,R.layout.item_my_group,null);
            holder.refreshButton = (TextView)convertView.findViewById(R.id.my_group_btn_refresh);
            holder.recommendBox = (RelativeLayout)convertView.findViewById(R.id.my_group_recommend_box);
            holder.avatarImage = (CircularImage)convertView.findViewById(R.id.my_group_avatar);
            holder.joinButton = (TextView)convertView.findViewById(R.id.my_group_btn_join);
            holder.nameText = (TextView)convertView.findViewById(R.id.my_group_name);
            holder.contentText = (TextView)convertView.findViewById(R.id.my_group_content);
            convertView.setTag(holder);
        }else{
            holder = (GroupViewHolder)convertView.getTag();
        }
        ImageLoaderManager.getInstance().displayImage(context,groups.get(position).logo,holder.avatarImage,0,0);
        holder.nameText.setText(groups.get(position).name);
        // group_members_content is a format string filled with the group's count and friendsNum,
        // in that order.
        String content = String.format(context.getResources().getString(R.string.group_members_content),groups.get(position).count,groups.get(position).friendsNum);
        holder.contentText.setText(content);
        // Example with recommendPosition 3: rows 0–2 hide both the box and the join button. Row 3
        // shows the box (unless hidden) and the join button. Rows 4 onward show only the join
        // button. Every branch sets visibility explicitly, so recycled views never keep another
        // row's state.
        if(position >= this.recommendPosition){
            if(position == this.recommendPosition && !this.recommendHidden){
                holder.recommendBox.setVisibility(View.VISIBLE);
            }else{
                holder.recommendBox.setVisibility(View.GONE);
            }
            holder.joinButton.setVisibility(View.VISIBLE);
        }else{
            holder.recommendBox.setVisibility(View.GONE);
            holder.joinButton.setVisibility(View.GONE);
        }
        holder.refreshButton.setOnClickListener(this.itemClickListener);
        // The row index is tagged as an Integer because one listener serves every row. The refresh
        // button gets the same listener but no tag.
        holder.joinButton.setTag(Integer.valueOf(position));
        holder.joinButton.setOnClickListener(this.itemClickListener);
        return convertView;
    }

    private class GroupViewHolder{
        private RelativeLayout recommendBox;
        private TextView refreshButton;
        private CircularImage avatarImage;
        private TextView nameText;
        private TextView contentText;
        private TextView joinButton;
    }

}
