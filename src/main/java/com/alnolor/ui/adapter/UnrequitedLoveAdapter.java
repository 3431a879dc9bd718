/*
 * Shows a selectable list of users, or, when the list is empty, one row whose footer states the
 * total set through setLoveCount. Each row reuses its views through an UnrequitedLoveViewHolder on
 * the tag. A user row fills the nick, avatar, age and zodiac line, area and a selected or
 * unselected icon, and the last user row also shows a divider. Entries whose gid is "100" take a
 * separate path with a fixed avatar and a fixed area text.
 */
package com.alnolor.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.data.beans.UnrequitedLoveFriendBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.LocationUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;

public class UnrequitedLoveAdapter extends BaseAdapter {

    /**
     * Kept by reference from the constructor; selectState on its entries picks the state icon, so
     * changing it and calling notifyDataSetChanged redraws the choice.
     */
    private ArrayList<UnrequitedLoveFriendBean.UserEntity> loves = new ArrayList<UnrequitedLoveFriendBean.UserEntity>();

    /**
     * Only shown in the footer row of an empty list; set it before that row is bound.
     */
    private int loveCount = 0;

    /**
     * 设置暗恋的总人数
     *
     * @param loveCount 暗恋总人数
     */
    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public UnrequitedLoveAdapter(ArrayList<UnrequitedLoveFriendBean.UserEntity> loves) {
        this.loves = loves;
    }

    @Override
    public int getCount() {
        // An empty list still yields one row so the footer can appear; with 3 users the count is 3
        // and no footer row exists.
        return loves.size() == 0 ? 1 : loves.size();
    }

    @Override
    public Object getItem(int position) {
        // With no users this returns the Integer 1 instead of a user, so callers must check the
        // type before casting.
        return loves.size() == 0 ? 1 : loves.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        UnrequitedLoveViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_unrequited_love, null);
            holder = new UnrequitedLoveViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (UnrequitedLoveViewHolder) convertView.getTag();
        }

        // The layout holds both the user box and the empty box; each branch shows one and hides
        // the other.
        if (loves.size() > 0) {

            UnrequitedLoveFriendBean.UserEntity user = loves.get(position);
            //nick
            holder.nick.setText(user.nick);

            //还未加入的用户
            if (user.gid.equals("100")) {
                holder.nick.setText(user.nick);
                holder.avatar.setImageResource(R.drawable.icon_avatar);
                holder.nick.setTextColor(parent.getContext().getResources().getColor(R.color.text_normal_black));
                holder.area.setText("还未加入友寻");
                holder.area.setVisibility(View.VISIBLE);
                holder.age.setText("");
                holder.age.setVisibility(View.GONE);
            } else {
                //sex
                int sex = StringUtils.toInt(user.sex);

                //avatar
                int defaultAvatarId = AvatarUtils.getDefaultAvatar(sex);
                ImageLoaderManager.getInstance().displayImage(holder.iconHolder, user.avatar, holder.avatar, defaultAvatarId, defaultAvatarId);

                //nick color
                if (sex == 0) { //girl
                    // Sex 0 gets red text; every other value gets blue.
                    holder.nick.setTextColor(J_Application.instance.getResources().getColor(R.color.text_normal_red));
                } else {
                    holder.nick.setTextColor(J_Application.instance.getResources().getColor(R.color.text_normal_blue));
                }
                //age & zodiac
                if (StringUtils.toInt(user.birthday) > 0) {
                    String age = user.birthday + "年 " + AvatarUtils.getStarName(StringUtils.toInt(user.star));
                    holder.age.setText(age);
                    holder.age.setVisibility(View.VISIBLE);
                } else {
                    holder.age.setVisibility(View.GONE);
                    holder.age.setText("");
                }

                //area
                if (!StringUtils.isEmpty(user.loc) && !StringUtils.isEmpty(user.subloc)) {
                    int provinceId = LocationUtils.getProvinceId(user.loc);
                    String provinceName = LocationUtils.getProvinceName(provinceId);
                    String cityName = LocationUtils.getCityName(provinceId, LocationUtils.getCityId(provinceId, user.subloc), false);

                    String area = provinceName + " " + cityName;
                    holder.area.setText(area);
                    holder.area.setVisibility(View.VISIBLE);
                } else {
                    holder.area.setVisibility(View.GONE);
                    holder.area.setText("");
                }
            }

            //选择状态样式
            if (user.selectState) {
                // Set on every bind so a reused row never keeps the previous user's selection.
                holder.stateIcon.setImageResource(R.drawable.icon_selected);
            } else {
                holder.stateIcon.setImageResource(R.drawable.icon_not_selected);
            }

            holder.noUserBox.setVisibility(View.GONE);
            holder.userBox.setVisibility(View.VISIBLE);

            // Example: with 4 users only position 3 shows the divider; the empty-list row always
            // shows it.
            if (position == loves.size() - 1) {
                holder.lastItemDivider.setVisibility(View.VISIBLE);
            } else {
                holder.lastItemDivider.setVisibility(View.GONE);
            }
        } else {
            holder.noUserBox.setVisibility(View.VISIBLE);
            holder.footerText.setVisibility(View.VISIBLE);

            holder.userBox.setVisibility(View.GONE);

            // The count fills the format argument of the had_love_count string resource.
            holder.footerText.setText(J_Application.instance.getString(R.string.had_love_count, loveCount));
            holder.lastItemDivider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Caches the child views of both the user layout and the empty-list layout, found once at
     * inflate.
     */
    class UnrequitedLoveViewHolder {

        public CircularImage avatar;
        public com.android.volley.toolbox.ImageLoader.ImageContainer iconHolder;
        public TextView nick;
        public TextView age;
        public TextView area;
        public ImageView stateIcon;
        public RelativeLayout userBox;
        public View lastItemDivider;

        private LinearLayout noUserBox;
        private TextView footerText;


        public UnrequitedLoveViewHolder(View convertView) {
            avatar = (CircularImage) convertView.findViewById(R.id.item_unrequited_love_avatar);
            nick = (TextView) convertView.findViewById(R.id.item_unrequited_love_nick);
            age = (TextView) convertView.findViewById(R.id.item_unrequited_love_age);
            area = (TextView) convertView.findViewById(R.id.item_unrequited_love_area);
            stateIcon = (ImageView) convertView.findViewById(R.id.item_unrequited_love_state_icon);

            noUserBox = (LinearLayout) convertView.findViewById(R.id.item_unrequited_love_no_user_box);
            footerText = (TextView) convertView.findViewById(R.id.footerLvTv);

            userBox = (RelativeLayout) convertView.findViewById(R.id.item_unrequited_love_user_box);

            lastItemDivider = convertView.findViewById(R.id.item_unrequited_love_last_item);
        }
    }


}
