package com.alnolor.ui.fragment.find;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.UnrequitedLoveFriendBean.UserEntity;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

/**
 * 我的暗恋
 */
public class MyUnrequitedLoveFragment extends Fragment {

    Context context;
    ArrayList<UserEntity> users = new ArrayList<UserEntity>();
    final BaseAdapter adapter = new MyLoveAdapter();

    public static MyUnrequitedLoveFragment newInstance(ArrayList<UserEntity> users) {
        MyUnrequitedLoveFragment fragment = new MyUnrequitedLoveFragment();
        fragment.users = users;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_unrequited_love, container, false);
        GridView grid = (GridView) view.findViewById(R.id.my_love_grid);
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new UnrequitedLoveItemClickListener(this));
        return view;
    }

    public void setLoveList(ArrayList<UserEntity> users) {
        this.users = users;
        adapter.notifyDataSetChanged();
    }

    private class MyLoveAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return users.size();
        }

        @Override
        public Object getItem(int position) {
            return users.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_my_love, null);
            }
            UserEntity user = users.get(position);
            int defaultImg = AvatarUtils.getDefaultAvatar(StringUtils.toInt(user.sex));
            ImageLoaderManager.getInstance().displayImage(parent.getContext(), user.avatar,
                    (ImageView) convertView.findViewById(R.id.love_avatar), defaultImg, defaultImg);
            ((TextView) convertView.findViewById(R.id.love_nick)).setText(user.nick);
            TextView badge = (TextView) convertView.findViewById(R.id.love_badge);
            badge.setText(user.newcount + "");
            badge.setVisibility(user.newcount > 0 ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
