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
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.UserSession;

/**
 * 照片的操作菜单（底部）。回调第一个参数："1" 分享，"2" 保存，"3" 举报（别人的照片），
 * "4" 头像为赞、自己的照片为删除，"5" 删除自己的头像；取消不回调。
 */
public class PhotoManageDialog extends Dialog implements View.OnClickListener {

    DialogUtils.DialogCallback callBack;
    PhotoInfoBean photoData;

    public PhotoManageDialog(Context context, int theme) {
        super(context, theme);
    }

    public PhotoManageDialog setPhotoData(PhotoInfoBean photoData) {
        this.photoData = photoData;
        return this;
    }

    public PhotoManageDialog setCallBack(DialogUtils.DialogCallback callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo_manage);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        boolean mine = photoData.uid == UserSession.accountInfo.uid;
        Button action = (Button) findViewById(R.id.dialog_photo_manage_action);
        if (photoData.type == 2) {
            action.setText("赞");
        } else if (!mine) {
            action.setVisibility(View.GONE);
        }
        findViewById(R.id.dialog_photo_manage_report).setVisibility(mine ? View.GONE : View.VISIBLE);
        findViewById(R.id.dialog_photo_manage_delete_avatar).setVisibility(mine && photoData.type == 2 ? View.VISIBLE : View.GONE);

        findViewById(R.id.dialog_photo_manage_share).setOnClickListener(this);
        findViewById(R.id.dialog_photo_manage_save).setOnClickListener(this);
        findViewById(R.id.dialog_photo_manage_report).setOnClickListener(this);
        action.setOnClickListener(this);
        findViewById(R.id.dialog_photo_manage_delete_avatar).setOnClickListener(this);
        findViewById(R.id.dialog_photo_manage_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        String tag = null;
        switch (v.getId()) {
            case R.id.dialog_photo_manage_share:
                tag = "1";
                break;
            case R.id.dialog_photo_manage_save:
                tag = "2";
                break;
            case R.id.dialog_photo_manage_report:
                tag = "3";
                break;
            case R.id.dialog_photo_manage_action:
                tag = "4";
                break;
            case R.id.dialog_photo_manage_delete_avatar:
                tag = "5";
                break;
        }
        if (tag != null && callBack != null) {
            callBack.onCallBack(tag, "", "");
        }
    }
}
