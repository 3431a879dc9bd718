/*
 * Dispatches every click on the profile screen by view id. Each branch reads state held on
 * ProfileViewActivity, such as userInfo, uid, sameFriendCount and the handler. It then starts
 * another activity with extras, calls an activity method, sends a request whose reply comes back
 * through the handler or a listener, or opens a dialog. The dialog callbacks receive this listener
 * and reach the activity through its profileActivity field, which links the whole callback chain.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.FriendUidRequest;
import com.alnolor.api.RemoveFriendRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.broke.ProfileUserBrokeActivity;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.dialog.AddTagDialog;
import com.alnolor.ui.dialog.EditTextDialog;
import com.alnolor.ui.dialog.ProfileMenuPopDialog;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

class ProfileViewClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and read by every callback class created in onClick.
     */
    final ProfileViewActivity profileActivity;

    ProfileViewClickListener(ProfileViewActivity profileViewActivity) {
        this.profileActivity = profileViewActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleRightButton:
                // The menu is given the current userInfo, and its choice goes to
                // DeleteFriendDialogCallback.
                new ProfileMenuPopDialog(profileActivity.mContext, R.style.dialog).setUserInfo(profileActivity.userInfo).setCallBack(new DeleteFriendDialogCallback(this)).show();
                break;
            case R.id.profile_group_toggle:
                profileActivity.toggleGroups();
                break;
            case R.id.profile_tag_toggle:
                profileActivity.toggleTags();
                break;
            case R.id.profile_chat_button://聊天
                Intent intentChat = new Intent(profileActivity.mContext, ChatMainActivity.class);
                // The oid extra is passed as a string, so the uid is joined to an empty string.
                intentChat.putExtra("oid", "" + profileActivity.uid);
                intentChat.putExtra("nick", profileActivity.userInfo.nick);
                profileActivity.startActivity(intentChat);
                break;
            case R.id.profile_add_friend_button://加好友
                // addCheckResult becomes 1 when the viewed user's settings block a direct request,
                // and it decides below whether a notice is shown.
                int addCheckResult = 0;
                // A friendStatus of 0 always sends the request, 1 sends it only when requestCount
                // is exactly 2, and 2 never does. Any other value sends nothing and shows no
                // notice.
                switch (profileActivity.userInfo.friendStatus) {
                    case 0:
                        //请求加好友
                        profileActivity.showLoading();
                        // Request code 185 goes from the session uid to the viewed uid. Loading is
                        // shown first, and the reply comes back on the activity's handler.
                        ServerRequests.requestCode185(UserSession.getInstance().uid, profileActivity.uid, profileActivity.handler, profileActivity.mContext);
                        break;
                    case 1:
                        if (profileActivity.userInfo.requestCount == 2) {
                            //请求加好友
                            profileActivity.showLoading();
                            ServerRequests.requestCode185(UserSession.getInstance().uid, profileActivity.uid, profileActivity.handler, profileActivity.mContext);
                        } else {
                            addCheckResult = 1;
                        }
                        break;
                    case 2:
                        addCheckResult = 1;
                        break;
                }
                // With no common friends the notice gets only a no-op callback; with common
                // friends its confirm opens the same-friends screen. For example, friendStatus 2
                // with sameFriendCount 3 shows the second notice.
                if (addCheckResult != 0) {
                    //提示需要通过朋友添加
                    if (profileActivity.sameFriendCount <= 0) {
                        // A sex of 0 picks the female pronoun and any other value the male one.
                        String sex = profileActivity.userInfo.sex == 0 ? "她" : "他";
                        DialogUtils.showDialog(profileActivity.mContext, "提醒", "根据" + profileActivity.userInfo.nick + "的设置，你无法添加" + sex + "为好友", "确定", true, new EmptyDialogCallback(this));
                    } else {
                        String sex = profileActivity.userInfo.sex == 0 ? "她" : "他";
                        DialogUtils.showDialog(profileActivity.mContext, "提醒", "根据" + profileActivity.userInfo.nick + "的设置，你无法添加" + sex + "为好友，请你们的共同朋友来介绍你们认识把。", "确定", true, new AddFriendDialogCallback(this));
                    }
                }

                break;
            case R.id.profile_confirm_invite://接受邀请
                // Loading is shown before either request, and both listeners dismiss it on
                // success, on a failed status and on error.
                profileActivity.showLoading();
                // An inviteStatus of 1 accepts through FriendUidRequest, with "+5" influence on
                // success. Any other value removes the relation through RemoveFriendRequest, with
                // "-5".
                if (profileActivity.userInfo.inviteStatus == 1) {
                    FriendUidRequest request = new FriendUidRequest(new InfluenceUpdateListener(this));
                    request.requestFriend(profileActivity.userInfo.uid);
                } else {
                    RemoveFriendRequest request = new RemoveFriendRequest(new InfluenceRequestCallback(this));
                    request.removeFriend("" + profileActivity.uid);
                }
                break;
            case R.id.profile_add_new_tag_button://添加新标签
                // Up to addTagMode 3 the picker dialog opens with the current options and tags.
                // Above 3 a free-text dialog of type 1 opens, and its text is sent as request 135.
                if (profileActivity.addTagMode <= 3) {
                    new AddTagDialog(profileActivity.mContext, R.style.dialog, ("" + profileActivity.uid), profileActivity.tagOptions, profileActivity.tagList).setCallBack(new AddTagResultCallback(this)).show();
                } else {
                    new EditTextDialog(profileActivity.mContext, R.style.dialog).setType(1).setCallBack(new AddTagRemarkCallback(this)).show();
                }
                break;
            case R.id.profile_news_box://他的动态
                Intent newsIntent = new Intent(profileActivity.mContext, NewsMainActivity.class);
                newsIntent.putExtra("type", 1);
                newsIntent.putExtra("uid", profileActivity.uid);
                newsIntent.putExtra("userInfo", profileActivity.userInfo);
                profileActivity.startActivity(newsIntent);
                break;
            case R.id.profile_same_friends:
                // The plain launch needs both a positive count and a non-empty list; if either
                // fails, type 1 and uid are added. For example, count 4 with an empty list takes
                // the second branch.
                if (profileActivity.sameFriendCount > 0 && profileActivity.sameFriends.size() > 0) {
                    Intent sameFriendsIntent = new Intent(profileActivity.mContext, ProfileSameFriendsActivity.class);
                    sameFriendsIntent.putExtra("userInfo", profileActivity.userInfo);
                    profileActivity.startActivity(sameFriendsIntent);
                } else {
                    Intent sameFriendsIntent = new Intent(profileActivity.mContext, ProfileSameFriendsActivity.class);
                    sameFriendsIntent.putExtra("type", 1);
                    sameFriendsIntent.putExtra("uid", profileActivity.uid);
                    sameFriendsIntent.putExtra("userInfo", profileActivity.userInfo);
                    profileActivity.startActivity(sameFriendsIntent);
                }
                break;
            case R.id.profile_view_influence:
                Intent intent_influence = new Intent(profileActivity.mContext, ProfileInfluenceActivity.class);
                // Only uid and sex are passed here, not userInfo.
                intent_influence.putExtra("uid",profileActivity.uid);
                intent_influence.putExtra("sex",profileActivity.userInfo.sex);
                profileActivity.startActivity(intent_influence);
                break;
            case R.id.profile_view_comment:
                Intent intent_comment = new Intent(profileActivity.mContext, ProfileCommentActivity.class);
                intent_comment.putExtra("uid",profileActivity.uid);
                intent_comment.putExtra("sex",profileActivity.userInfo.sex);
                profileActivity.startActivity(intent_comment);
                break;
            case R.id.profile_view_disclose:
                Intent brokeIntent = new Intent(profileActivity.mContext, ProfileUserBrokeActivity.class);
                brokeIntent.putExtra("userInfo", profileActivity.userInfo);
                profileActivity.startActivity(brokeIntent);
                break;
            case R.id.profile_remark://添加备注
                // The edit dialog is prefilled with the current remark, and RemarkCallback sends
                // the edited text as request 141.
                new EditTextDialog(profileActivity.mContext, R.style.dialog).setType(2).setDefaultTxt(profileActivity.userInfo.remarkName).setCallBack(new RemarkCallback(this)).show();
                break;
            case R.id.profile_avatar://头像
                // Only an avatarStatus of 1 opens the viewer; otherwise the click does nothing.
                if (profileActivity.userInfo.avatarStatus == 1) {
                    Intent avatarIntent = new Intent(profileActivity.mContext, ProfilePhotoViewActivity.class);
                    // The viewer takes a list, so the single avatar is wrapped as a one-element
                    // photo list with type 2 and viewType 3.
                    ArrayList<PhotoInfoBean> photoList = new ArrayList<>();
                    PhotoInfoBean photoInfo = new PhotoInfoBean();
                    photoInfo.url_small = profileActivity.userInfo.avatarSmall;
                    photoInfo.url = profileActivity.userInfo.avatarUrl;
                    photoInfo.uid = profileActivity.uid;
                    photoInfo.type = 2;
                    photoInfo.nick = profileActivity.userInfo.nick;
                    photoList.add(photoInfo);
                    avatarIntent.putExtra("photoInfo", photoList);
                    avatarIntent.putExtra("viewType", 3);
                    profileActivity.startActivity(avatarIntent);
                }
                break;
            case R.id.profile_right_icon2://相册
                // The album is opened with only the uid and nick.
                Intent albumIntent = new Intent(profileActivity.mContext, ProfileAlbumActivity.class);
                albumIntent.putExtra("uid", profileActivity.uid);
                albumIntent.putExtra("nick", profileActivity.userInfo.nick);
                profileActivity.startActivity(albumIntent);
                break;
        }
    }
}
