/*
 * Drags FindULike's top card with the finger and decides on release whether the card is liked,
 * disliked, snapped back or opened as a profile. The drag total lives in FindULike's dragOffsetX
 * and dragOffsetY, so it accumulates across events and is shared with that class. downX and downY
 * hold only the last raw position. Returning true for every event keeps the whole gesture on this
 * listener.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.LogUtil;

class ULikeSwipeTouchListener implements View.OnTouchListener {
    final FindULike ulike;

    /**
     * Raw screen coordinates are used because the card itself moves, and coordinates relative to
     * the view would shift with each translation.
     */
    int downX;
    int downY;

    ULikeSwipeTouchListener(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        double rot;
        int action = event.getAction();

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = ((int) event.getRawX());
                this.downY = ((int) event.getRawY());
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the step since the previous event is added, because downX and downY are
                // re-based after each move.
                int moveX = (int) event.getRawX() - this.downX;
                int moveY = (int) event.getRawY() - this.downY;

                this.ulike.dragOffsetX += moveX;
                this.ulike.dragOffsetY += moveY;
                // Tilt grows with horizontal drag and stays under 90 degrees: an offset of 350
                // gives atan(0.25), about 14 degrees, and -350 tilts the other way.
                rot = Math.toDegrees(Math.atan(this.ulike.dragOffsetX / 1400.0D));

                view.setTranslationX(this.ulike.dragOffsetX);
                view.setTranslationY(this.ulike.dragOffsetY);
                view.setRotation((float) rot);

                this.downX = ((int) event.getRawX());
                this.downY = ((int) event.getRawY());

                // Any horizontal offset shows the hover background. Dragging left disables
                // notLikeButton, dragging right disables likeButton, and at exactly zero both are
                // enabled.
                if (Math.abs(this.ulike.dragOffsetX) > 0) {
                    this.ulike.topFragment.showBgHover();
                    if (this.ulike.dragOffsetX < 0) {
                        this.ulike.notLikeButton.setEnabled(false);
                        this.ulike.likeButton.setEnabled(true);
                    } else {
                        this.ulike.notLikeButton.setEnabled(true);
                        this.ulike.likeButton.setEnabled(false);
                    }
                } else {
                    this.ulike.topFragment.hideBgHover();
                    this.ulike.notLikeButton.setEnabled(true);
                    this.ulike.likeButton.setEnabled(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                LogUtil.log("dev-test", "moveEvent---actionUp----1");
                if ((Math.abs(this.ulike.dragOffsetX) > 0) || (Math.abs(this.ulike.dragOffsetY) > 0)) {
                    LogUtil.log("dev-test", "moveEvent---actionUp----2");

                    // A swipe counts only past a quarter of screenWidth, for example beyond 270
                    // pixels on a 1080-wide screen. The second argument is 0 when the card ended
                    // lower than it started and 1 otherwise, and shorter drags snap back through
                    // resetTopCard.
                    if ((this.ulike.dragOffsetX < 0) && (Math.abs(this.ulike.dragOffsetX) > this.ulike.screenWidth / 4.0F)) {
                        LogUtil.log("dev-test", "moveEvent---actionUp----3");
                        if (this.ulike.dragOffsetY > 0)
                            this.ulike.dislikeTopCard(false, 0);
                        else
                            this.ulike.dislikeTopCard(false, 1);
                    } else if ((this.ulike.dragOffsetX > 0) && (Math.abs(this.ulike.dragOffsetX) > this.ulike.screenWidth / 4.0F)) {
                        LogUtil.log("dev-test", "moveEvent---actionUp----4");
                        if (this.ulike.dragOffsetY > 0)
                            this.ulike.likeTopCard(false, 0);
                        else
                            this.ulike.likeTopCard(false, 1);
                    } else {
                        LogUtil.log("dev-test", "moveEvent---actionUp----5");
                        this.ulike.resetTopCard();
                    }
                } else {
                    // No offset in either direction means a tap, which opens the profile of the
                    // first user in userList.
                    LogUtil.log("dev-test", "moveEvent---actionUp----6");
                    Intent intent = new Intent(this.ulike.mContext,
                            ProfileViewActivity.class);
                    intent.putExtra("uid", this.ulike.userList.get(0).uid);
                    this.ulike.startActivity(intent);
                }
                break;
        }
        return true;
    }
}
