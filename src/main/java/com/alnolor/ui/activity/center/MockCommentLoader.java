/*
 * Fills the comment screen with three fixed sample comments instead of server data, then binds
 * them to the adapter and ends the loading state. It updates the adapter, so it needs to run on
 * the main thread.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.UserCommentInfoBean;
import com.alnolor.utils.UserSession;

class MockCommentLoader implements Runnable {
    final ProfileCommentActivity profileCommentActivity;

    MockCommentLoader(ProfileCommentActivity profileCommentActivity) {
        this.profileCommentActivity = profileCommentActivity;
    }

    @Override
    public void run() {
        // Only the second sample takes the logged-in user's uid. It is therefore the only one that
        // passes the owner check in CommentLongClickListener and gets a delete dialog on long
        // press.
        UserCommentInfoBean infoBean1 = new UserCommentInfoBean();
        infoBean1.uid = 34534232;
        infoBean1.avatar = "http://img0.bdstatic.com/img/image/shouye/bizhi1008.jpg";
        infoBean1.content = "你的文章写的都挺不错的，我会继续关注。";
        infoBean1.cTime = 1444360190;
        infoBean1.loseNum = 8;
        infoBean1.okNum = 10;
        infoBean1.nickName = "骑天大圣1";
        // Entries are appended to the existing list, so running this twice adds all three samples
        // again.
        profileCommentActivity.comments.add(infoBean1);
        UserCommentInfoBean infoBean2 = new UserCommentInfoBean();
        infoBean2.uid = UserSession.getInstance().uid;
        infoBean2.avatar = "http://img0.bdstatic.com/img/image/shouye/bizhi1008.jpg";
        infoBean2.content = "你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。";
        infoBean2.cTime = 1444360190;
        infoBean2.loseNum = 5;
        infoBean2.okNum = 13;
        infoBean2.nickName = "骑天大圣2";
        profileCommentActivity.comments.add(infoBean2);
        UserCommentInfoBean infoBean3 = new UserCommentInfoBean();
        infoBean3.uid = 67867867;
        infoBean3.avatar = "http://img0.bdstatic.com/img/image/shouye/bizhi1008.jpg";
        // Content lengths grow from one sentence to three and then to ten repeats, and all three
        // samples share one cTime and one avatar.
        infoBean3.content = "你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。你的文章写的都挺不错的，我会继续关注。";
        infoBean3.cTime = 1444360190;
        infoBean3.loseNum = 50;
        infoBean3.okNum = 108;
        infoBean3.nickName = "骑天大圣3";
        profileCommentActivity.comments.add(infoBean3);
        // The adapter gets the activity's comments list, the same field that
        // CommentLongClickListener indexes.
        profileCommentActivity.adapter.setData(profileCommentActivity.comments);
        profileCommentActivity.adapter.notifyDataSetChanged();
        profileCommentActivity.dismissLoading();
    }
}
