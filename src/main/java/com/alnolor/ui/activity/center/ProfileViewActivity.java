package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.GetUserProfileRequest;
import com.alnolor.api.RemoveFriendRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.config.ActionNames;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.data.beans.SortInfoBean;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.share.model.ShareParams;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.dialog.ReportDialog;
import com.alnolor.ui.dialog.SharePopDialog;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * 别人的主页（extra：uid，从动态的推荐用户进来时 userType 为 1）：资料、标签、群组、共同好友、影响力，
 * 以及聊天、加好友、备注、贴标签、分享、举报、拉黑、删除好友。
 */
public class ProfileViewActivity extends CommTitleActivity {

    static final int TAG_FOLD_SIZE = 6;

    long uid;
    UserInfoBean userInfo;
    /** 185 加好友，135 贴标签，141 备注，65537 分享结果（0失败 1成功 2取消），以及各项资料的回复 */
    final Handler handler = new ProfileViewHandler(this);
    int sameFriendCount;
    List<SortInfoBean> sameFriends = new ArrayList<SortInfoBean>();
    /** 第一次取到的标签数：3个以内从常用标签中选，多了直接输入 */
    int addTagMode;
    boolean tagsLoaded;
    List<TagsInfoBean> tagOptions = new ArrayList<TagsInfoBean>();
    List<TagsInfoBean> tagList = new ArrayList<TagsInfoBean>();
    final List<GroupsInfoBean> groupList = new ArrayList<GroupsInfoBean>();
    /** 1：从推荐用户进来，提示加好友和引导 */
    int guideMode;
    boolean tagsExpanded;
    boolean groupsExpanded;
    private boolean addPrompted;

    private final View.OnClickListener clickListener = new ProfileViewClickListener(this);

    private ImageView avatarView;
    private TextView nickView;
    private TextView remarkView;
    private TextView infoView;
    private TextView signerView;
    private TextView influenceView;
    private TextView sameFriendsView;
    private LinearLayout tagsBox;
    private TextView tagToggle;
    private LinearLayout groupsBox;
    private TextView groupToggle;
    private View chatButton;
    private View addFriendButton;
    private View confirmInviteButton;

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_profile_view, null);
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        uid = getIntent().getLongExtra("uid", 0);
        guideMode = getIntent().getIntExtra("userType", 0);
        titleLeftButton.setVisibility(View.VISIBLE);
        titleRightButton.setText("更多");
        titleRightButton.setOnClickListener(clickListener);
        titleRightButton.setVisibility(uid == UserSession.getInstance().uid ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initViews() {
        avatarView = (ImageView) findViewById(R.id.profile_avatar);
        nickView = (TextView) findViewById(R.id.profile_nick);
        remarkView = (TextView) findViewById(R.id.profile_remark);
        infoView = (TextView) findViewById(R.id.profile_view_info);
        signerView = (TextView) findViewById(R.id.profile_signer);
        influenceView = (TextView) findViewById(R.id.profile_view_influence);
        sameFriendsView = (TextView) findViewById(R.id.profile_same_friends);
        tagsBox = (LinearLayout) findViewById(R.id.profile_tags_box);
        tagToggle = (TextView) findViewById(R.id.profile_tag_toggle);
        groupsBox = (LinearLayout) findViewById(R.id.profile_groups_box);
        groupToggle = (TextView) findViewById(R.id.profile_group_toggle);
        chatButton = findViewById(R.id.profile_chat_button);
        addFriendButton = findViewById(R.id.profile_add_friend_button);
        confirmInviteButton = findViewById(R.id.profile_confirm_invite);

        int[] clickIds = {R.id.profile_group_toggle, R.id.profile_tag_toggle, R.id.profile_chat_button,
                R.id.profile_add_friend_button, R.id.profile_confirm_invite, R.id.profile_add_new_tag_button,
                R.id.profile_news_box, R.id.profile_same_friends, R.id.profile_view_influence,
                R.id.profile_view_comment, R.id.profile_view_disclose, R.id.profile_remark,
                R.id.profile_avatar, R.id.profile_right_icon2};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(clickListener);
        }
        setSwipeBackEnable(true);

        // 先显示本地缓存的资料，再取服务器上的
        userInfo = UserSession.getUser(uid);
        refreshViews(true);
        showLoading();
        new GetUserProfileRequest(new UserInfoLoadCallback(this)).withUid(uid);
    }

    /**
     * @param cached 显示的是本地缓存；为 false 时是刚取到的资料，存入缓存
     */
    void refreshViews(boolean cached) {
        if (!cached) {
            UserSession.saveUser(userInfo);
        }
        boolean self = uid == UserSession.getInstance().uid;
        titleCenter.setText(StringUtils.isEmpty(userInfo.remarkName) ? userInfo.nick : userInfo.remarkName);
        nickView.setText(userInfo.nick);
        remarkView.setText(StringUtils.isEmpty(userInfo.remarkName) ? "设置备注" : "备注：" + userInfo.remarkName);
        remarkView.setVisibility(userInfo.isFriend == 1 ? View.VISIBLE : View.GONE);
        String avatar = StringUtils.isEmpty(userInfo.avatarSmall) ? userInfo.avatarUrl : userInfo.avatarSmall;
        ImageLoaderManager.getInstance().displayImage(mContext, avatar, avatarView,
                AvatarUtils.getDefaultAvatar(userInfo.sex), AvatarUtils.getDefaultAvatar(userInfo.sex));

        StringBuilder info = new StringBuilder(userInfo.sex == 0 ? "女" : "男");
        if (userInfo.age > 0) {
            info.append("  ").append(userInfo.age).append("岁");
        }
        if (!StringUtils.isEmpty(userInfo.constellation)) {
            info.append("  ").append(userInfo.constellation);
        }
        if (userInfo.marriageStatus > 0) {
            info.append("  ").append(AvatarUtils.getMarriageText(userInfo.marriageStatus));
        }
        if (!StringUtils.isEmpty(userInfo.province)) {
            info.append("  ").append(userInfo.province).append(" ").append(userInfo.city);
        }
        infoView.setText(info.toString());
        signerView.setText(StringUtils.isEmpty(userInfo.intro) ? "还没有签名" : userInfo.intro);
        influenceView.setText("影响力：" + userInfo.influence);

        chatButton.setVisibility(self ? View.GONE : View.VISIBLE);
        addFriendButton.setVisibility(!self && userInfo.isFriend == 0 ? View.VISIBLE : View.GONE);
        confirmInviteButton.setVisibility(userInfo.inviteStatus == 1 ? View.VISIBLE : View.GONE);

        // 推荐用户：资料到了先问要不要加好友
        if (!cached && guideMode == 1 && !self && userInfo.isFriend == 0 && userInfo.friendStatus == 0 && !addPrompted) {
            addPrompted = true;
            String sex = userInfo.sex == 0 ? "她" : "他";
            DialogUtils.showConfirmDialog(mContext, "加好友", "要加" + sex + "为好友吗？", new ProfileDialogCallback(this));
        }
    }

    /**
     * 资料之外的部分：标签、可选的常用标签、共同好友、群组
     */
    void loadDetails() {
        ServerRequests.requestCode138(mContext, "" + uid, handler);
        ServerRequests.requestCode228(1, mContext, handler);
        ServerRequests.requestCode170(uid, handler, mContext);
        ServerRequests.requestCode172("" + uid, handler, mContext);
    }

    void refreshTags() {
        tagToggle.setVisibility(tagList.size() > TAG_FOLD_SIZE ? View.VISIBLE : View.GONE);
        tagToggle.setText(tagsExpanded ? "收起" : "展开");
        int count = tagsExpanded ? tagList.size() : Math.min(TAG_FOLD_SIZE, tagList.size());
        View[] views = new View[count];
        for (int i = 0; i < count; i++) {
            TagsInfoBean tag = tagList.get(i);
            View view = ProfileMainActivity.tagView(mContext, tag);
            view.setOnClickListener(new ProfileViewTagClickListener(this, tag));
            views[i] = view;
        }
        StringUtils.addViewsToLayout(tagsBox, views, mContext,
                (int) (40 * getResources().getDisplayMetrics().density), true);
    }

    void toggleTags() {
        tagsExpanded = !tagsExpanded;
        refreshTags();
    }

    void refreshGroups() {
        ProfileMainActivity.showGroups(mContext, groupsBox, groupToggle, groupList, groupsExpanded, null);
    }

    void toggleGroups() {
        groupsExpanded = !groupsExpanded;
        refreshGroups();
    }

    void refreshSameFriends() {
        sameFriendsView.setText("共同好友（" + sameFriendCount + "）");
    }

    /**
     * 分享此人的名片
     *
     * @param shareType 4：名片
     */
    void share(String title, int shareType) {
        ShareParams params = new ShareParams();
        params.setTitle(userInfo.nick + "的名片");
        params.setText("推荐" + userInfo.nick + "给你，一起来认识吧！");
        params.setImageUrl(userInfo.avatarUrl);
        params.setUrl(ActionNames.PROFILE_CARD_URL + "?myuid=" + UserSession.getInstance().uid + "&uid=" + uid);
        new SharePopDialog(mContext, R.style.dialog).setDialogTitle(title).setParams(params)
                .setCallBack(new ProfileShareListener(this)).show();
    }

    void reportUser() {
        new ReportDialog(mContext, R.style.dialog).setReportType(2).setReportUid("" + uid).show();
    }

    void blockUser() {
        ServerRequests.requestCode239(mContext, "" + uid, 1, handler);
    }

    void unblockUser() {
        ServerRequests.requestCode239(mContext, "" + uid, 0, handler);
    }

    void deleteFriend() {
        new RemoveFriendRequest(new DeleteFriendResponseListener(this)).removeFriend("" + uid);
    }

    /**
     * 确认了对方的邀请
     */
    void onRelationConfirmed() {
        userInfo.inviteStatus = 0;
        UserSession.saveUser(userInfo);
        refreshViews(false);
    }

    void showGuide() {
        DialogUtils.showDialog(mContext, "提示", "在动态里看到的推荐用户，点头像就能加好友，共同好友越多越容易通过哦！",
                "知道了", true, new ProfileDialogCallback2(this));
    }
}
