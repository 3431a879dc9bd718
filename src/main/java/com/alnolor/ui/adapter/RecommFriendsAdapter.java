/*
 * RecyclerView adapter for a row of recommended-friend avatars, with one index marked as selected.
 * onCreateViewHolder and onBindViewHolder delegate to createHolder and bindHolder. Binding picks
 * the selected or plain frame and tags each avatar with its position, so a single shared click
 * listener can tell which avatar was tapped.
 */
package com.alnolor.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alnolor.R;
import com.alnolor.data.beans.NewsMainFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;

import java.util.ArrayList;

public class RecommFriendsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * One listener is shared by every avatar; to learn the position it must read the clicked
     * view's Integer tag.
     */
    private final View.OnClickListener clickListener;
    private final ArrayList<NewsMainFriendsBean> friends;
    /**
     * Index of the highlighted avatar. It defaults to 0, so the first friend starts out selected.
     */
    private int selected=0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FriendViewHolder) holder,position);
    }

    public RecommFriendsAdapter(ArrayList<NewsMainFriendsBean> friends, View.OnClickListener listener){
        this.clickListener = listener;
        this.friends = friends;
    }


    public FriendViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout params declared on the item's root in XML are
        // not applied.
        View view = View.inflate(parent.getContext(),R.layout.item_recomm_friends_layout,null);
        return new FriendViewHolder(view);
    }

    public void bindHolder(FriendViewHolder vh, int pos) {

        // Both branches set a background, so a recycled holder never keeps the frame from its
        // previous position.
        if (getSelected() == pos) {
            vh.avatarBox.setBackgroundResource(R.drawable.bg_avatar_small_select);
        }else{
            vh.avatarBox.setBackgroundResource(R.drawable.bg_avatar_small);
        }

        ImageLoaderManager.getInstance().display(null, friends.get(pos).getAvatars(), vh.avatar, 0, 0);
        vh.avatar.setTag(pos);
        vh.avatar.setOnClickListener(clickListener);

    }



    @Override
    public int getItemCount() {
        return friends.size();
    }


    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the index. The adapter must be notified before the frames redraw.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder{
        public RelativeLayout avatarBox;
        public CircularImage avatar;

        public FriendViewHolder(View view) {
            super(view);
            avatarBox=(RelativeLayout)view.findViewById(R.id.recomm_friends_avatar_box);
            avatar = (CircularImage) view.findViewById(R.id.recomm_friends_avatar);
        }
    }
}
