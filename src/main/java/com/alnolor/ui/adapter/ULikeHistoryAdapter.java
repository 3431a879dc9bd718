package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * 猜你喜欢记录列表（我发出的喜欢 / 匹配成功）
 */
public class ULikeHistoryAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<ULikeUserinfoBean> users;
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    public ULikeHistoryAdapter(Context context, ArrayList<ULikeUserinfoBean> users) {
        this.context = context;
        this.users = users;
    }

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

    /**
     * 删除一条记录
     */
    public void removeItem(View view, int position) {
        if (position >= 0 && position < users.size()) {
            users.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_like_user_layout, null);
        }
        ULikeUserinfoBean user = users.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.like_user_avatar);
        ImageLoaderManager.getInstance().displayImage(context, user.avatar, avatar,
                AvatarUtils.getDefaultAvatar(user.sex), AvatarUtils.getDefaultAvatar(user.sex));
        ((TextView) convertView.findViewById(R.id.like_user_nick)).setText(user.nickName);
        StringBuilder age = new StringBuilder();
        if (!StringUtils.isEmpty(user.birth) && !user.birth.equals("0000-00-00")) {
            age.append(AvatarUtils.getAge(user.birth)).append(" ");
        }
        if (!StringUtils.isEmpty(user.starName)) {
            age.append(user.starName);
        }
        ((TextView) convertView.findViewById(R.id.like_user_age)).setText(age.toString());
        long time = user.isBothLike == 1 ? user.likeTime : user.loveTime;
        ((TextView) convertView.findViewById(R.id.like_user_time)).setText(time > 0 ? format.format(new Date(time)) : "");
        return convertView;
    }
}
