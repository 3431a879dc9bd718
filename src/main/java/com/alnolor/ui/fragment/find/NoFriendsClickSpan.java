package com.alnolor.ui.fragment.find;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.ui.activity.find.AddFriendsActivity;

/**
 * 没有好友时提示文字里的链接：去添加好友
 */
class NoFriendsClickSpan extends ClickableSpan {
    final FriendsMapFragment fragment;

    NoFriendsClickSpan(FriendsMapFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(fragment.context, AddFriendsActivity.class);
        fragment.startActivity(intent);
    }
}
