package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.InfluenceInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友影响力排名列表
 */
public class InfluenceRankAdapter extends BaseAdapter {
    private final Context context;
    private List<InfluenceInfoBean> items = new ArrayList<InfluenceInfoBean>();

    public InfluenceRankAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InfluenceInfoBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_influence_layout, null);
        }
        InfluenceInfoBean item = items.get(position);
        ((TextView) convertView.findViewById(R.id.influence_item_rank)).setText(String.valueOf(position + 1));
        ImageLoaderManager.getInstance().displayImage(context, item.avatar,
                (CircularImage) convertView.findViewById(R.id.influence_item_avatar),
                AvatarUtils.getDefaultAvatar(item.sex), AvatarUtils.getDefaultAvatar(item.sex));
        ((TextView) convertView.findViewById(R.id.influence_item_nick)).setText(item.nickName);
        ((TextView) convertView.findViewById(R.id.influence_item_score)).setText("影响力：" + item.influenceNum);
        ((TextView) convertView.findViewById(R.id.influence_item_same)).setText("共同好友：" + item.sameFriendsNum);
        return convertView;
    }
}
