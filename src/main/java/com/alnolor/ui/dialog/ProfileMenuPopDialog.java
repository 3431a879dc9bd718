package com.alnolor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.alnolor.R;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.utils.DialogUtils;

/**
 * 别人主页的菜单：回调 "1" 分享，"2" 举报，"3" 拉黑/取消拉黑（按 blackStatus），"4" 删除好友（只对好友显示）。
 */
public class ProfileMenuPopDialog extends Dialog {

    DialogUtils.DialogCallback callBack;
    private UserInfoBean userInfo;

    public ProfileMenuPopDialog(Context context, int theme) {
        super(context, theme);
    }

    public ProfileMenuPopDialog setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public ProfileMenuPopDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_profile_menu_pop);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        ((Button) findViewById(R.id.profile_menu_black)).setText(userInfo.blackStatus == 0 ? "拉黑" : "取消拉黑");
        findViewById(R.id.profile_menu_delete).setVisibility(userInfo.isFriend == 1 ? View.VISIBLE : View.GONE);

        ProfileMenuClickListener listener = new ProfileMenuClickListener(this);
        findViewById(R.id.profile_menu_share).setOnClickListener(listener);
        findViewById(R.id.profile_menu_report).setOnClickListener(listener);
        findViewById(R.id.profile_menu_black).setOnClickListener(listener);
        findViewById(R.id.profile_menu_delete).setOnClickListener(listener);
        findViewById(R.id.profile_menu_cancel).setOnClickListener(listener);
    }
}
