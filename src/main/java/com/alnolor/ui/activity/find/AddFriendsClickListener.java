/*
 * Click handler for the add-friends title bar, and it handles only the left title button, which
 * closes the activity; other view ids fall through and do nothing.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;

//事件监听
class AddFriendsClickListener implements View.OnClickListener {

    final AddFriendsActivity activity;

    AddFriendsClickListener(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                //返回
                activity.finish();
                break;
        }
    }
}
