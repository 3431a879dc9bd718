/*
 * Handles the back and invite buttons on the Sina Weibo friend list. Inviting shows a loading
 * dialog, builds share parameters from an @mention of the tapped friend, and shares them to Sina
 * Weibo through ShareManager, which reports to a ShareResultListener.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import cn.sharesdk.sina.weibo.SinaWeibo;

import com.alnolor.R;
import com.alnolor.share.ShareManager;
import com.alnolor.share.model.ShareParams;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ShareUtils;

/**
 * 新浪微博好友列表点击监听器
 */
class SinaWeiboFriendListClickListener implements View.OnClickListener {
    final SinaWeiboFriendListActivity activity;

    SinaWeiboFriendListClickListener(SinaWeiboFriendListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton://返回键监听
                activity.finish();
                break;
            case R.id.sina_weibo_btn_invitation://邀请
                DialogUtils.showLoading(activity.mContext, "加载中...");

                // The invite button's view tag must hold the friend's name as a String; a tag
                // "abc" gives "@abc".
                String atString = "@" + (String) v.getTag();

                ShareParams shareParams = ShareUtils.createShareParams(atString);

                ShareManager.getInstance().share(activity, SinaWeibo.NAME,
                        shareParams, new ShareResultListener(this), true);

                break;
        }
    }
}
