/*
 * A dialog showing another user's summary on the map: avatar, nickname with a sex icon, marriage
 * status and home location. It also offers buttons to open the full profile or send a friend
 * request. onCreate binds the views, attaches the shared click listener, sizes the window to its
 * content and fills the views from currentUser. The click listener and the handler read the
 * package-visible fields mContext, currentUser and mHandler. setCurrentUser has to be called
 * before the dialog is first shown, because onCreate is where the views are filled.
 */
package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NewsMainFFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.LocationUtils;
import com.alnolor.utils.listener.ViewClickListener;

/**
 * 地图上其他用户的信息对话框（非自己）
 */
public class ProfileMapOtherUserDialog extends Dialog {
    private CircularImage map_other_user_avatar;
    private TextView map_other_user_nick;
    private TextView map_other_user_marriage;
    private TextView map_other_user_location;
    private Button map_other_user_more;
    private Button map_other_user_add_friends;

    NewsMainFFriendsBean currentUser = new NewsMainFFriendsBean();

    private DialogUtils.DialogCallback callBack;
    /**
     * A Handler built with no Looper argument binds to the constructing thread, so replies to
     * request 185 run on that thread.
     */
    final Handler mHandler = new ProfileMapOtherUserHandler(this);
    /**
     * A single listener instance serves all three buttons and tells them apart by view id.
     */
    private final ViewClickListener listener = new ProfileMapOtherUserClickListener(this);

    final Context mContext;

    public ProfileMapOtherUserDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public ProfileMapOtherUserDialog setCurrentUser(NewsMainFFriendsBean u) {
        this.currentUser = u;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profile_map_other_user_layout);

        map_other_user_avatar = (CircularImage) findViewById(R.id.map_other_user_avatar);
        map_other_user_nick = (TextView) findViewById(R.id.map_other_user_nick);
        map_other_user_marriage = (TextView) findViewById(R.id.map_other_user_marriage);
        map_other_user_location = (TextView) findViewById(R.id.map_other_user_location);
        map_other_user_more = (Button) findViewById(R.id.map_other_user_more);
        map_other_user_add_friends = (Button) findViewById(R.id.map_other_user_add_friends);

        map_other_user_avatar.setOnClickListener(listener);
        map_other_user_more.setOnClickListener(listener);
        map_other_user_add_friends.setOnClickListener(listener);

        Window window = getWindow();
        // 宽高自适应内容
        WindowManager.LayoutParams lp = window.getAttributes();
        // Both dimensions wrap the layout content; gravity is not set here.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        // This must run after the findViewById calls above, because it writes into those views.
        initUserInfo();
    }


    /**
     * 初始化用户信息布局
     */
    private void initUserInfo() {
        // Profile fields are filled only for a non-null user with a positive uid; otherwise the
        // views keep their layout defaults. The add-friend button below is configured in either
        // case.
        if (currentUser != null && currentUser.getUid() > 0) {

            // Sex 0 gets the female placeholder and icon, and any other value falls to the male
            // branch.
            if (currentUser.getSex() == 0) {// 女
                ImageLoaderManager.getInstance().displayAvatar(mContext, currentUser.getAvatars(), map_other_user_avatar, R.drawable.icon_avatar_famale, R.drawable.icon_avatar_famale);
                map_other_user_nick.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_famale_s), null, null, null);
            } else {// 男
                ImageLoaderManager.getInstance().displayAvatar(mContext, currentUser.getAvatars(), map_other_user_avatar, R.drawable.icon_avatar_male, R.drawable.icon_avatar_male);
                map_other_user_nick.setCompoundDrawablesWithIntrinsicBounds(mContext.getResources().getDrawable(R.drawable.icon_male_s), null, null, null);
            }

            map_other_user_nick.setText(currentUser.getNick());
            // A marriage value of 4 hides the row. Other values render a label whose status text
            // is colored through an HTML font tag.
            if (currentUser.getMarriage() != 4) {
                String tmpStr = "情感状态：<font color=\"#00B1FF\">";
                tmpStr += AvatarUtils.getMarriageText(currentUser.getMarriage());
                tmpStr += "</font>";
                map_other_user_marriage.setText(Html.fromHtml(tmpStr));
                map_other_user_marriage.setVisibility(View.VISIBLE);
            } else {
                map_other_user_marriage.setVisibility(View.GONE);
            }

            // 处理城市id
            int pId = LocationUtils.getProvinceId(currentUser.getLive_location());
            // The province id comes from live_location, and the city id is resolved from
            // live_sublocation within that province.
            int cId = LocationUtils.getCityId(pId, currentUser.getLive_sublocation());
            // 获取省、城市名称
            String pName = LocationUtils.getProvinceName(pId);
            String cName = LocationUtils.getLocationName(pId, cId, false);
            // 设置城市名称
            map_other_user_location.setVisibility(View.VISIBLE);
            // When the city name equals the province name it is shown only once; otherwise both
            // are shown as "province city", separated by a space.
            if (!pName.equals(cName)) {
                map_other_user_location.setText(pName + " " + cName);
            } else {
                map_other_user_location.setText(pName);
            }
        }

        // A value of 2 disables the button; any other value enables it and resets its label to
        // add_friend.
        if (currentUser.getAllow_add_with_chat() == 2) {
            map_other_user_add_friends.setEnabled(false);
        } else {
            map_other_user_add_friends.setEnabled(true);
            map_other_user_add_friends.setText(R.string.add_friend);
        }
    }

}
