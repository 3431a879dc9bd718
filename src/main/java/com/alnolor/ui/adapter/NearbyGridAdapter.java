/*
 * Binds nearby users to grid cells showing an avatar, a distance label with a sex icon, and an
 * optional age. The list passed to the constructor is held by reference, so changes the caller
 * makes to it appear once the grid is refreshed.
 */
package com.alnolor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

public class NearbyGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty initial list is replaced by the constructor argument.
     */
    private ArrayList<NearbyUserInfoBean> users = new ArrayList<NearbyUserInfoBean>();

    public NearbyGridAdapter(Context context,ArrayList<NearbyUserInfoBean> users){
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
        NearbyGridViewHolder holder = new NearbyGridViewHolder();
        if(convertView == null){
            convertView = View.inflate(this.context, R.layout.item_nearby_gridview, null);
            holder.avatarImage = (ImageView)convertView.findViewById(R.id.itemNearbyGridAvatar);
            holder.distanceText = (TextView)convertView.findViewById(R.id.itemNearbyGridDistance);
            holder.ageText = (TextView)convertView.findViewById(R.id.itemNearByGridAge);
            convertView.setTag(holder);
        }else{
            holder = (NearbyGridViewHolder)convertView.getTag();
        }
        NearbyUserInfoBean info = this.users.get(position);
        ImageLoaderManager.getInstance().displayImage(context, info.avatar_photo.pic200, holder.avatarImage, R.drawable.icon_avatar, R.drawable.icon_avatar);
        // Sex '0' selects the female icon. Any other value selects the male icon. The icon is
        // drawn to the left of the distance text.
        if (info.sex.equals("0")) {
            holder.distanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_famale_s, 0, 0, 0);
        } else {
            holder.distanceText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_male_s, 0, 0, 0);
        }
        // Distances of zero or less display as 0.01km. A positive value is concatenated as-is, so
        // 3 becomes 3km.
        if (info.distance > 0) {
            holder.distanceText.setText(info.distance + "km");
        } else {
            holder.distanceText.setText("0.01km");
        }
        // An empty age hides the label with GONE, so it takes no space in the cell. Otherwise the
        // label shows the age followed by the 岁 suffix.
        if (!StringUtils.isEmpty(info.age)) {
            holder.ageText.setText(info.age + "岁");
            holder.ageText.setVisibility(View.VISIBLE);
        } else {
            holder.ageText.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class NearbyGridViewHolder{
        public ImageView avatarImage;
        public TextView distanceText;
        public TextView ageText;
    }

}
