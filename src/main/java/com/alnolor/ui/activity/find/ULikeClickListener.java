/*
 * Click dispatcher for the like screen: the two buttons like or dislike the top card, while the
 * title's right button and the empty-state view both open the like history. Buttons pass true and
 * 0, whereas swipes in ULikeSwipeTouchListener pass false and a direction-dependent 0 or 1.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.listener.ViewClickListener;

class ULikeClickListener extends ViewClickListener {
    final FindULike ulike;

    ULikeClickListener(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.find_u_not_like_button:
                this.ulike.dislikeTopCard(true, 0);
                break;
            case R.id.find_u_like_button:
                this.ulike.likeTopCard(true, 0);
                break;
            case R.id.titleRightButton:
            case R.id.find_u_fragment_empty:
                Intent intent = new Intent(this.ulike.mContext,
                        FindULikeHistoryActivity.class);
                this.ulike.startActivity(intent);
                break;
        }
    }
}
