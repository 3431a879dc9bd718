/*
 * Routes clicks from MainBoxActivity's menu and message input. The four tab buttons call switchTab
 * with a tab key and true, the add button opens MainAddDialog, and the send button forwards the
 * typed text to the activity's handler.
 */
package com.alnolor.ui.activity;

import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.dialog.MainAddDialog;

/**
 * 主要点击事件
 */
class MainBoxClickListener implements View.OnClickListener {
    final MainBoxActivity activity;

    MainBoxClickListener(MainBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.global_menu_box_news:
                activity.switchTab("news", true);
                break;
            case R.id.global_menu_box_msg:
                activity.switchTab("msg", true);
                break;
            case R.id.global_menu_button_add:
                MainAddDialog addDialog = MainAddDialog.newInstance();
                addDialog.show(activity.getFragmentManager(), addDialog.getClass().getSimpleName());
                break;
            case R.id.global_menu_box_find:
                activity.switchTab("find", true);
                break;
            case R.id.global_menu_box_center:
                activity.switchTab("center", true);
                break;
            case R.id.btn_setting_msg:
                // The text is read at click time and sent as msg.obj with what 4098; obtainMessage
                // returns a Message bound to the same handler that sendMessage then queues it on.
                String tmpInput = activity.inputEditText.getText().toString();
                Message msg = activity.handler.obtainMessage();
                msg.what = 4098;
                msg.obj = tmpInput;
                activity.handler.sendMessage(msg);
                break;
            default:
                break;
        }// end switch
    }
}
