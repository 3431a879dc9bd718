/*
 * Handles the result of the upload-contacts dialog opened by NewsMainFragment. Flag "0" turns
 * pulling back on if initViews had disabled it, hides the contact prompt, and reloads recommended
 * news 1500 ms later through DelayedReloadTask when the list is empty. It may also load
 * recommended users. Flag "2" sends a current-user request, but only when the dialog was opened
 * with prompt true.
 */
package com.alnolor.ui.fragment.news;

import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.utils.UserSession;
import com.alnolor.api.GetCurrentUserRequest;
import com.alnolor.utils.DialogUtils;

class ContactsUploadCallback implements DialogUtils.DialogCallback {
    final NewsMainFragment fragment;
    final boolean promptFriendSearch;

    ContactsUploadCallback(NewsMainFragment fragment, boolean promptFriendSearch) {
        this.fragment = fragment;
        this.promptFriendSearch = promptFriendSearch;
    }

    @Override
    public void onCallBack(String flag, String result, String mess) {
        if (flag.equals("0")) {
            if (this.fragment.listView.getMode() == PullToRefreshBase.Mode.DISABLED)
                this.fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            this.fragment.contactLayer.setVisibility(View.GONE);
            if (this.fragment.newsList.size() <= 0){
                this.fragment.showProgress();
                this.fragment.handler.postDelayed(new DelayedReloadTask(this), 1500l);
            }
            // This is the same recommended-user test as in initViews and onResume, with the extra
            // rule that no users are loaded yet.
            if (this.fragment.recommendUsers.size() <= 0&&UserSession.getInstance().contactsStatus==1&& ((UserSession.getInstance().friendCount == 1 && UserSession.getInstance().recommendCount < 5)
                    || (UserSession.getInstance().friendCount == 0 && UserSession.getInstance().recommendCount <= 0))){
                this.fragment.loadRecommendUsers();
            }
        } else if (flag.equals("2")) {
            if (this.promptFriendSearch)
                new GetCurrentUserRequest(null).withCurrentUid();
        }
    }
}
