/*
 * Treats a touch as a tap only when the release lands on exactly the raw pixel of the press, and
 * then opens the profile of the first user in userList. Any other release, or an empty list, sends
 * the card back through resetTopCard. Every event is consumed.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.LogUtil;

class ULikeTapTouchListener implements View.OnTouchListener {
    final FindULike ulike;
    int downX;
    int downY;

    ULikeTapTouchListener(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                LogUtil.log("dev-test", "unMoveEvent---actionDown----1");
                this.downX = ((int) event.getRawX());
                this.downY = ((int) event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.log("dev-test", "unMoveEvent---actionUp----1");
                int moveX = (int) event.getRawX() - this.downX;
                int moveY = (int) event.getRawY() - this.downY;
                // Even a one-pixel shift fails the tap test: down at (100, 200) and up at (101,
                // 200) gives moveX 1 and resets the card.
                if ((moveX == 0) && (moveY == 0) && (this.ulike.userList.size() > 0)) {
                    LogUtil.log("dev-test", "unMoveEvent---actionUp----2");
                    Intent intent = new Intent(this.ulike.mContext,
                            ProfileViewActivity.class);
                    intent.putExtra("uid", this.ulike.userList.get(0).uid);
                    this.ulike.startActivity(intent);
                } else {
                    LogUtil.log("dev-test", "unMoveEvent---actionUp----3");
                    this.ulike.resetTopCard();
                }
                break;
        }
        return true;
    }
}
