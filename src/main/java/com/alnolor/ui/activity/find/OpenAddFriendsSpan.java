/*
 * Clickable text span on the unrequited-love screen; a tap opens the add-friends screen and
 * finishes the current activity, which removes it from the back stack.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 跳转到添加好友的点击事件
 */
class OpenAddFriendsSpan extends ClickableSpan {
    final UnrequitedLoveActivity activity;

    OpenAddFriendsSpan(UnrequitedLoveActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent();
        intent.setClass(activity.mContext, AddFriendsActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
