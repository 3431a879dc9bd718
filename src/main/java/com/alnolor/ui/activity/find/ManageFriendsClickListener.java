/*
 * Single click handler for the friends management screen, dispatching on view id. Title buttons
 * close the screen or open the phone-number add-friend search. Other buttons open the friend
 * groups screen for a result, show the filter popup, or send an invitation to a contact. The
 * filter options reload the list as all, one-way or mutual friends, and the avatar opens a
 * profile. Row buttons get their ManageFriendsBean from the view's tag, so the adapter must set
 * those tags for the casts to work.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

class ManageFriendsClickListener implements View.OnClickListener {

    final ManageFriendsActivity activity;

    ManageFriendsClickListener(ManageFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                activity.finish();
                break;
            case R.id.titleRightButton:
                // 添加好友
                Intent searchIntent = new Intent(activity.mContext, AddFriendByPhoneNumberActivity.class);
                // The flag is passed as the String "1", so the receiving screen must read it as a
                // String extra.
                searchIntent.putExtra("is_myfriends", "1");
                activity.startActivity(searchIntent);
                break;
            case R.id.manage_friends_btn_group:
                Intent intent = new Intent(activity.mContext, FriendsGroupActivity.class);
                // onActivityResult has to match request code 100 to handle the return from the
                // group screen.
                activity.startActivityForResult(intent, 100);
                break;
            case R.id.manage_friends_btn_filter:
                // The popup is shown with a -120 pixel horizontal offset from the filter bar, and
                // is then given the current filterType.
                activity.filterPopup.showAsDropDown(activity.filterBar, -120, 0);
                activity.filterPopup.setType(activity.filterType);
                break;
            case R.id.friends_btn_invitation:
                // The invite button reads the untagged getTag(), while the avatar uses
                // getTag(R.id.friends_icon). The two buttons therefore expect their beans stored
                // under different keys.
                ManageFriendsBean invite = (ManageFriendsBean) v.getTag();
                // 邀请好友
                StringUtils.sendInvitation(invite.getMobile(), activity.mContext);
                break;
            // 单向关注
            case R.id.filter_friends_btn_single:
                DialogUtils.showLoading(activity.mContext, "加载中...");
                // The filter codes used in this listener are 1 for one-way, 2 for mutual and 0 for
                // all. Each filter case sets filterType before calling the loader, so anything
                // reading it during the load sees the new value.
                activity.filterType = 1;
                activity.loadSingleFriends();
                activity.filterPopup.setType(activity.filterType);
                activity.filterPopup.dismiss();
                // PULL_FROM_END leaves only load-more pulls enabled. This also re-enables pulling
                // after an empty page, where ManageFriendsHandler's case 162 had set the mode to
                // DISABLED.
                activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                break;
            // 双向心心
            case R.id.filter_friends_btn_opposite:
                DialogUtils.showLoading(activity.mContext, "加载中...");
                activity.filterType = 2;
                activity.loadOppositeFriends();
                activity.filterPopup.setType(activity.filterType);
                activity.filterPopup.dismiss();
                activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                break;
            // 全部好友
            case R.id.filter_friends_btn_all:
                DialogUtils.showLoading(activity.mContext, "加载中...");
                activity.filterType = 0;
                activity.loadAllFriends();
                activity.filterPopup.setType(activity.filterType);
                activity.filterPopup.dismiss();
                activity.refreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                break;
            case R.id.friends_icon:
                // 头像
                ManageFriendsBean clickUser = (ManageFriendsBean) v
                        .getTag(R.id.friends_icon);
                String mobile = clickUser.getMobile();
                String uid = clickUser.getUid();
                String nickname = clickUser.getName();
                clickUser.getGid();

                // An empty uid, or the uid "0", opens nothing.
                if (!StringUtils.isEmpty(uid)) {
                    if (uid.equals("0")) {
                        return;
                    }
                    if (clickUser.isHasRegistered()) {
                        // The numeric check guards Long.valueOf, which throws
                        // NumberFormatException on non-digit text. A non-numeric uid is silently
                        // ignored.
                        if (StringUtils.isNotNumeric(uid)) {
                            return;
                        }
                        long user_id = Long.valueOf(uid);
                        Intent i = new Intent(activity.mContext, ProfileViewActivity.class);
                        i.putExtra("uid", user_id);
                        activity.startActivity(i);
                    } else {
                        // Unregistered contacts go to NotJoinUserActivity with the mobile as
                        // "code", the name as "nick" and the uid as a String, unlike the long uid
                        // used for profiles.
                        Intent intent_chat = new Intent(activity.mContext, NotJoinUserActivity.class);
                        intent_chat.putExtra("code", mobile);
                        intent_chat.putExtra("nick", nickname);
                        intent_chat.putExtra("uid", uid);
                        activity.startActivity(intent_chat);
                    }
                }
                break;
        }
    }
}
