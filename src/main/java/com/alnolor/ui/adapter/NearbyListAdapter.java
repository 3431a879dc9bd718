/*
 * Binds nearby users to list rows with avatar, nickname, distance, a year label, star sign and
 * intro, and styles each row by the user's sex. The list passed in is held by reference rather
 * than copied into the adapter. Each styled attribute is set in both branches, so a recycled row
 * always reflects its current user.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

public class NearbyListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NearbyUserInfoBean> users = new ArrayList<NearbyUserInfoBean>();

    public NearbyListAdapter(Context context,ArrayList<NearbyUserInfoBean> users){
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return this.users.size();
    }

    @Override
    public Object getItem(int position) {
        return this.users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NearbyListViewHolder holder = new NearbyListViewHolder();
        if(convertView == null){
            convertView = View.inflate(this.context, R.layout.item_nearby_listview, null);
            holder.avatarImage = (ImageView)convertView.findViewById(R.id.itemNearbyListAvatar);
            holder.distanceText = (TextView)convertView.findViewById(R.id.itemNearbyListDistance);
            holder.nickText = (TextView)convertView.findViewById(R.id.itemNearbyListNick);
            holder.ageText = (TextView)convertView.findViewById(R.id.itemNearbyListAge);
            holder.starText = (TextView)convertView.findViewById(R.id.itemNearbyListStar);
            holder.introText = (TextView)convertView.findViewById(R.id.itemNearbyListIntro);
            holder.boxLayout = (LinearLayout)convertView.findViewById(R.id.itemNearbyListBox);
            convertView.setTag(holder);
        }else{
            holder = (NearbyListViewHolder)convertView.getTag();
        }
        NearbyUserInfoBean info = this.users.get(position);
        // Only position 0 uses bg_top_circule; every later row uses bg_middle_item. The background
        // is set on every bind because rows are recycled.
        if(position > 0){
            holder.boxLayout.setBackgroundResource(R.drawable.bg_middle_item);
        }else{
            holder.boxLayout.setBackgroundResource(R.drawable.bg_top_circule);
        }
        ImageLoaderManager.getInstance().displayImage(context, info.avatar_photo.pic200, holder.avatarImage, R.drawable.icon_avatar, R.drawable.icon_avatar);
        // Only '1' selects the blue male styling. Every other value gets the red female styling.
        // Both the age and star labels take the matching background.
        if (info.sex.equals("1")) {
            holder.nickText.setTextColor(this.context.getResources().getColor(R.color.text_normal_blue));
            holder.nickText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_male_b, 0, 0, 0);
            holder.ageText.setBackgroundResource(R.drawable.bg_nearby_male);
            holder.starText.setBackgroundResource(R.drawable.bg_nearby_male);
        } else {
            holder.nickText.setTextColor(this.context.getResources().getColor(R.color.text_normal_red));
            holder.nickText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_famale_b, 0, 0, 0);
            holder.ageText.setBackgroundResource(R.drawable.bg_nearby_female);
            holder.starText.setBackgroundResource(R.drawable.bg_nearby_female);
        }
        holder.nickText.setText(info.nick);
        // A non-positive distance falls back to 0.01km. For example, 0 renders as 0.01km, while 2
        // renders as 2km.
        if (info.distance > 0) {
            holder.distanceText.setText(info.distance + "km");
        } else {
            holder.distanceText.setText("0.01km");
        }
        // The age label shows birthday with a 年 suffix. When birthday is empty, the label becomes
        // INVISIBLE rather than GONE, so it keeps its space in the row.
        if (!StringUtils.isEmpty(info.birthday)) {
            holder.ageText.setText(info.birthday + "年");
            holder.ageText.setVisibility(View.VISIBLE);
        } else {
            holder.ageText.setVisibility(View.INVISIBLE);
        }
        // star is parsed with StringUtils.toInt and turned into a display name by
        // AvatarUtils.getStarName. An empty value hides the label but keeps its space.
        if (!StringUtils.isEmpty(info.star)) {
            holder.starText.setText(AvatarUtils.getStarName(StringUtils.toInt(info.star)));
            holder.starText.setVisibility(View.VISIBLE);
        } else {
            holder.starText.setVisibility(View.INVISIBLE);
        }
        // The intro is set on every bind, so each row's intro replaces text left by a recycled
        // row.
        holder.introText.setText(info.intro);

        return convertView;
    }

    private class NearbyListViewHolder{
        public LinearLayout boxLayout;
        public ImageView avatarImage;
        public TextView distanceText;
        public TextView nickText;
        public TextView introText;
        public TextView ageText;
        public TextView starText;
    }

}
