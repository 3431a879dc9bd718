package com.alnolor.ui.fragment.find;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.LoveMeRequest;
import com.alnolor.data.beans.LoveMeBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 暗恋我的人，横向列表，滑到末尾时加载下一页
 */
public class UnrequitedLoveMeFragment extends Fragment {

    Context context;
    final ArrayList<LoveMeBean.UserEntity> items = new ArrayList<LoveMeBean.UserEntity>();
    /**
     * 已加载的页码，总人数
     */
    int pageNo = 1, total = 0;
    LinearLayoutManager layoutManager;
    final LoveMeAdapter adapter = new LoveMeAdapter(this);

    public static UnrequitedLoveMeFragment newInstance() {
        return new UnrequitedLoveMeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unrequited_love_me, container, false);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.love_me_list);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new UnrequitedLoveMeScrollListener(this));
        return view;
    }

    public void clearUsers() {
        items.clear();
        pageNo = 1;
        adapter.notifyDataSetChanged();
    }

    public void setUsers(ArrayList<LoveMeBean.UserEntity> users, String nums) {
        items.addAll(users);
        total = StringUtils.toInt(nums);
        adapter.notifyDataSetChanged();
    }

    public int getUserCount() {
        return items.size();
    }

    public boolean containsUser(String uid) {
        for (LoveMeBean.UserEntity user : items) {
            if (user.to_uid != null && user.to_uid.equals(uid)) {
                return true;
            }
        }
        return false;
    }

    final void loadMore() {
        new LoveMeRequest(new UnrequitedLoveMeLoadCallback(this)).fetchPage(pageNo + 1).execute(context);
    }

    static class LoveMeAdapter extends RecyclerView.Adapter<LoveMeAdapter.ViewHolder> {
        final UnrequitedLoveMeFragment fragment;

        LoveMeAdapter(UnrequitedLoveMeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_love_me, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LoveMeBean.UserEntity user = fragment.items.get(position);
            ImageLoaderManager.getInstance().displayImage(fragment.context, user.avatar, holder.avatar,
                    R.drawable.icon_avatar, R.drawable.icon_avatar);
            holder.nick.setText(user.nick);
            holder.badge.setText(user.newcount + "");
            holder.badge.setVisibility(user.newcount > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new UnrequitedLoveMeItemClickListener(this, position, holder));
        }

        @Override
        public int getItemCount() {
            return fragment.items.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView nick;
            final TextView badge;

            ViewHolder(View itemView) {
                super(itemView);
                avatar = (ImageView) itemView.findViewById(R.id.love_avatar);
                nick = (TextView) itemView.findViewById(R.id.love_nick);
                badge = (TextView) itemView.findViewById(R.id.love_badge);
            }
        }
    }
}
