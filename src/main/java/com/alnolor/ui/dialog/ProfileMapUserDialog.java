/*
 * A full-width popup window, as tall as its content, showing a user's avatar, nickname, marriage
 * status and location on the map. Its views are inflated and looked up in the constructor, so
 * setCurrentUser can fill them at once on every call. Only the avatar is wired to
 * ProfileMapUserClickListener, which opens the user's profile.
 */
package com.alnolor.ui.dialog;

import android.content.Context;
import android.graphics.drawable.PaintDrawable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NewsMainFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.LocationUtils;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * 地图上用户信息的弹出窗口
 */
public class ProfileMapUserDialog extends PopupWindow {

    private final CircularImage map_user_avatar;
    private final TextView map_user_nick;
    private final TextView map_user_marriage;
    private final TextView map_user_location;
    private final ImageView map_user_friendsdimen;

    NewsMainFriendsBean currentUser = new NewsMainFriendsBean();

    DialogUtils.DialogCallback callBack;
    private final ViewClickListener mListener = new ProfileMapUserClickListener(this);

    final Context mContext;

    public ProfileMapUserDialog(Context context) {
        super(context);
        mContext = context;
        // The layout is inflated with no parent; the popup's own width and height below decide its
        // size.
        View view = View.inflate(mContext, R.layout.dialog_profile_map_user_info_layout, null);
        setContentView(view);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        // A PaintDrawable of color 0 gives the popup a transparent background. Together with
        // setOutsideTouchable, that background lets a touch outside the popup dismiss it.
        setBackgroundDrawable(new PaintDrawable(0));

        map_user_avatar = (CircularImage) view.findViewById(R.id.map_user_avatar);
        map_user_nick = (TextView) view.findViewById(R.id.map_user_nick);
        map_user_marriage = (TextView) view.findViewById(R.id.map_user_marriage);
        map_user_location = (TextView) view.findViewById(R.id.map_user_location);
        map_user_friendsdimen = (ImageView) view.findViewById(R.id.map_user_friendsdimen);

        map_user_avatar.setOnClickListener(mListener);

        setOutsideTouchable(true);
    }

    public ProfileMapUserDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * Fills the views immediately, so a reused popup can be switched to another user by calling
     * this again.
     */
    public ProfileMapUserDialog setCurrentUser(NewsMainFriendsBean u) {
        this.currentUser = u;
        initUserInfo();
        return this;
    }

    /**
     * 初始化用户信息布局
     */
    private void initUserInfo() {
        if (currentUser != null && currentUser.getUid() > 0) {

            // Here sex 1 picks the male icons and every other value picks the female ones, the
            // reverse of ProfileMapOtherUserDialog, which tests for 0. The same small icon serves
            // as both placeholder and error image for the avatar.
            if (currentUser.getSex() == 1) {// 男
                ImageLoaderManager.getInstance().displayAvatar(mContext, currentUser.getAvatars(), map_user_avatar, R.drawable.icon_male_s, R.drawable.icon_male_s);
                map_user_nick.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_male_s), null, null, null);
            } else {// 女
                ImageLoaderManager.getInstance().displayAvatar(mContext, currentUser.getAvatars(), map_user_avatar, R.drawable.icon_famale_s, R.drawable.icon_famale_s);
                map_user_nick.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_famale_s), null, null, null);
            }

            map_user_nick.setText(currentUser.getNick());

            // The marriage row is always filled here, with no value hidden.
            String tmpStr = "情感状态：<font color=\"#00B1FF\">";
            tmpStr += AvatarUtils.getMarriageText(currentUser.getMarriage());
            tmpStr += "</font>";
            map_user_marriage.setText(Html.fromHtml(tmpStr));
            // 处理城市id
            int pId = LocationUtils.getProvinceId(currentUser.getLive_loc());
            // The city id is resolved from live_subloc within the province taken from live_loc.
            int cId = LocationUtils.getCityId(pId, currentUser.getLive_subloc());
            // 获取省、城市名称
            String pName = LocationUtils.getProvinceName(pId);
            String cName = LocationUtils.getLocationName(pId, cId, false);
            // 设置城市名称
            map_user_location.setVisibility(View.VISIBLE);
            // The city is shown only when its name differs from the province name, for example
            // "province city"; otherwise only the province is shown.
            if (!pName.equals(cName)) {
                map_user_location.setText(pName + " " + cName);
            } else {
                map_user_location.setText(pName);
            }
        }
    }


}
