/*
 * Shows a chat group's settings and keeps them in step with edits made elsewhere. initViews binds
 * the views, routes every click to one GroupSettingsClickListener and, when "group_id" is present,
 * shows a progress dialog and calls ServerRequests.requestCode179 with this screen's handler.
 * Without that extra, the screen closes at once. bindGroupInfo renders the shared groupInfo into
 * the name, intro, privilege, count, checkbox and avatar views. groupInfo is rebuilt or replaced
 * by EventBus messages and by results from the edit screens. Only the member-list update re-runs
 * the full bind; name updates and edit results refresh a single view.
 */
package com.alnolor.ui.activity.message;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.utils.UserSession;
import com.alnolor.data.group.GroupManager;
import com.alnolor.data.beans.GroupsInfoBean;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.data.beans.group.GroupMemberBean;
import com.alnolor.data.chat.ChatListDbManager;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GroupSettingsActivity extends CommTitleActivity {

    /**
     * 群名称
     */
    private TextView groupNameView;
    /**
     * 群公告
     */
    private TextView introView;
    /**
     * 群人数
     */
    private TextView membersCountView;
    /**
     * 群权限
     */
    private TextView privilegeView;

    /**
     * 群成员
     */
    private LinearLayout membersAvatarsBox;
    /**
     * 群成员图标
     */
    private TextView membersArrow;
    /**
     * 显示成员昵称
     */
    private RelativeLayout showNickBox;
    CheckBox showNickCheck;
    CheckBox statusCheck;
    /**
     * 显示
     */
    CheckBox showCheck;
    /**
     * 提醒
     */
    CheckBox remindCheck;

    private RelativeLayout statusBox;
    /**
     * 提醒
     */
    private RelativeLayout remindBox;
    /**
     * 显示
     */
    private RelativeLayout showBox;
    /**
     * 群权限
     */
    private RelativeLayout privilegeBox;

    /**
     * 离开群按钮
     */
    private Button leaveButton;
    /**
     * 群权限菜单
     */
    private String[] privilegeNames;

    GroupManager groupManager;
    private ChatListDbManager chatManager;
    GroupsInfoBean groupInfo = new GroupsInfoBean();
    /**
     * Read as an int from the "group_id" extra; it stays 0 when that extra is absent.
     */
    int groupId = 0;
    int tempStatus = -1;
    int tempShow = -1;
    int tempRemind = -1;
    int tempShowNick = -1;

    /**
     * Both request codes are matched in onActivityResult to decide which view to refresh.
     */
    private final int editIntroRequestCode = 10001;
    private final int editPrivilegeRequestCode = 10002;
    boolean loading = false;
    private final View.OnClickListener clickListener = new GroupSettingsClickListener(this);


    /**
     * Passed to requestCode179 to receive the group-info response.
     */
    final Handler handler = new GroupSettingsHandler(this);


    @Override
    protected void handleTitleViews(TextView tvTitle, android.widget.Button btnLeft,
                                    android.widget.Button btnRight) {
        tvTitle.setText(R.string.group_settings);
        btnLeft.setText(R.string.go_back);
        btnLeft.setVisibility(View.VISIBLE);

        btnLeft.setOnClickListener(clickListener);

    }

    @Override
    protected View setContentView() {
        View view = View.inflate(this, R.layout.activity_group_settings, null);
        return view;
    }

    @Override
    protected void initViews() {

        setSwipeBackEnable(true);

        chatManager = ChatManager.getInstance();

        // The target ImageView is created here and never added to a layout, so this load shows
        // nothing on screen.
        ImageLoaderManager.getInstance().loadImage(
                mContext, UserSession.accountInfo.avatarUrl,
                new ImageView(mContext), 0, 0);

        groupNameView = (TextView) findViewById(R.id.group_settings_group_name);
        introView = (TextView) findViewById(R.id.group_settings_group_introduction);
        membersCountView = (TextView) findViewById(R.id.group_settings_group_members);
        privilegeView = (TextView) findViewById(R.id.group_settings_group_privilege);
        statusCheck = (CheckBox) findViewById(R.id.group_settings_group_status_check);
        showCheck = (CheckBox) findViewById(R.id.group_settings_group_show_check);
        remindCheck = (CheckBox) findViewById(R.id.group_settings_group_remind_check);
        leaveButton = (Button) findViewById(R.id.group_settings_group_leave);
        statusBox = (RelativeLayout) findViewById(R.id.group_settings_group_status_box);
        remindBox = (RelativeLayout) findViewById(R.id.group_settings_group_remind_box);
        showBox = (RelativeLayout) findViewById(R.id.group_settings_group_show_box);
        privilegeBox = (RelativeLayout) findViewById(R.id.group_settings_group_privilege_box);
        
        membersAvatarsBox = (LinearLayout) findViewById(R.id.group_settings_group_members_avatars);
        membersArrow = (TextView) findViewById(R.id.group_settings_group_members_icon_arrow);
        showNickBox = (RelativeLayout) findViewById(R.id.group_settings_group_show_nick_box);
        showNickCheck = (CheckBox) findViewById(R.id.group_settings_group_show_nick_check);

        groupManager = GroupManager.getInstance();

        membersAvatarsBox.setOnClickListener(clickListener);
        statusBox.setOnClickListener(clickListener);
        remindBox.setOnClickListener(clickListener);
        showBox.setOnClickListener(clickListener);
        leaveButton.setOnClickListener(clickListener);
        groupNameView.setOnClickListener(clickListener);
        introView.setOnClickListener(clickListener);
        membersCountView.setOnClickListener(clickListener);
        privilegeView.setOnClickListener(clickListener);
        membersArrow.setOnClickListener(clickListener);
        showNickBox.setOnClickListener(clickListener);

        // Group info is requested only when the id is present; otherwise finish() ends the screen
        // without loading anything.
        if (getIntent().hasExtra("group_id")) {
            DialogUtils.showProgressDialog(mContext, "加载中...");

            groupId = getIntent().getIntExtra("group_id", 0);

            // privilegeNames is filled only in this branch, and bindGroupInfo and onActivityResult
            // index into it afterwards.
            privilegeNames = getResources().getStringArray(R.array.group_privilege);

            //群信息
            ServerRequests.requestCode179(groupId, handler, mContext);
        } else {
            finish();
        }

    }

    /**
     * Can run more than once: the avatar row is cleared before it is rebuilt, and each checkbox is
     * set explicitly both ways.
     */
    final void bindGroupInfo() {
        groupNameView.setText(groupInfo.name);
        introView.setText(groupInfo.intro);
        // Only an index below the array length is shown; a larger privilege value leaves the
        // previous text in place.
        if (groupInfo.privilege < privilegeNames.length) {
            privilegeView.setText(privilegeNames[groupInfo.privilege]);
        }
        // The privilege row is made visible only for the group master and is never hidden again
        // here.
        if (groupInfo.masterId == UserSession.accountInfo.uid) {
            privilegeBox.setVisibility(View.VISIBLE);
        }

        membersCountView.setText(groupInfo.userList.size() + " 人");

        // hint and status map directly (1 means checked), while show and showNick below are
        // inverted (0 means checked).
        if (groupInfo.hint == 1) {
            remindCheck.setChecked(true);
        } else {
            remindCheck.setChecked(false);
        }

        if (groupInfo.status == 1) {
            statusCheck.setChecked(true);
        } else {
            statusCheck.setChecked(false);
        }

        if (groupInfo.show == 0) {
            showCheck.setChecked(true);
        } else {
            showCheck.setChecked(false);
        }

        if (groupInfo.showNick == 0) {
            showNickCheck.setChecked(true);
        } else {
            showNickCheck.setChecked(false);
        }

        // Sorting reorders groupInfo.userList itself, newest join first, so the first five entries
        // are the latest members.
        Collections.sort(groupInfo.userList, new JoinTimeComparator());

        // Caps the avatar row at five: 8 members show 5 avatars, 3 show 3, and an empty list shows
        // none.
        int showCount = groupInfo.userList.size() > 5 ? 5 : groupInfo.userList.size();

        membersAvatarsBox.removeAllViews();
        for (int i = 0; i < showCount; i++) {

            View v = View.inflate(mContext, R.layout.item_group_member_avatar, null);

            CircularImage avatarImageView = (CircularImage) v.findViewById(R.id.group_member_icon);

            // The sex-specific default avatar resource is passed in both trailing arguments.
            int defaultAvatar = AvatarUtils.getDefaultAvatarRes(groupInfo.userList.get(i).sex);
            ImageLoaderManager.getInstance().loadImage(
                    mContext, groupInfo.userList.get(i).avatar,
                    avatarImageView, defaultAvatar, defaultAvatar);

            // Every avatar routes to the shared click listener, like the other views.
            avatarImageView.setOnClickListener(clickListener);

            membersAvatarsBox.addView(v);
        }

    }

    @Override
    public void onEventMainThread(EventMessage event) {

        switch (event.getBean().getEventId()) {
            case R.id.eventbus_chat_group_update_mebmbers:

                // A member-list event without a list is ignored and leaves groupInfo unchanged.
                if (event.getBean().getFriendsBeans() != null) {

                    ArrayList<ManageFriendsBean> friends = event.getBean().getFriendsBeans();

                    // The list is cleared and rebuilt from the posted beans, so the count and
                    // avatars then reflect exactly that list.
                    groupInfo.userList.clear();

                    for (int i = 0; i < friends.size(); i++) {
                        GroupMemberBean bean = new GroupMemberBean();

                        // An empty uid leaves the bean's default uid; a non-numeric uid makes
                        // Long.valueOf throw NumberFormatException.
                        if (!StringUtils.isEmpty(friends.get(i).getUid())) {
                            bean.uid = Long.valueOf(friends.get(i).getUid());
                        }
                        bean.name = friends.get(i).getName();
                        bean.sex = friends.get(i).getSex();
                        bean.marriage = friends.get(i).getMarriage();
                        bean.avatar = friends.get(i).getAvatar();
                        bean.mutualFriendsCount = friends.get(i).getMutualFriendsCount();
                        bean.joinTime = friends.get(i).getJoinTime();

                        groupInfo.userList.add(bean);
                    }

                    bindGroupInfo();

                }

                break;

            case R.id.eventbus_chat_group_update_name:

                GroupsInfoBean tempInfo = event.getBean().getGroupsInfoBean();

                if(tempInfo!=null){
                    // The whole groupInfo object is replaced by the posted one, but only the name
                    // view is refreshed; the other views keep their old text until the next bind.
                    groupInfo = tempInfo;

                    groupNameView.setText(groupInfo.name);
                }

                break;

            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case editIntroRequestCode:

                if (data != null && data.hasExtra("data")) {
                    // The returned bean replaces groupInfo entirely, and only the intro view is
                    // redrawn.
                    groupInfo = (GroupsInfoBean) data.getSerializableExtra("data");

                    introView.setText(groupInfo.intro);
                }

                break;

            case editPrivilegeRequestCode:

                if (data != null && data.hasExtra("data")) {
                    // As with the intro result, groupInfo is replaced and only the privilege label
                    // is redrawn from privilegeNames.
                    groupInfo = (GroupsInfoBean) data.getSerializableExtra("data");

                    privilegeView.setText(privilegeNames[groupInfo.privilege]);
                }

                break;

            default:
                break;

        }


    }

    /**
     * The flag is stored under the group id as a string, for example id 42 becomes "42".
     */
    public void updateGroupFlag(int flag) {
        chatManager.setGroupFlag("" + groupId, flag);
    }

    /**
     * 按入群时间倒序
     */
    private class JoinTimeComparator implements Comparator {
        /**
         * Uses a raw Comparator, so both arguments are cast to GroupMemberBean; any other element
         * type throws ClassCastException.
         */
        @Override
        public int compare(Object lhs, Object rhs) {
            return compareByJoinTime((GroupMemberBean) lhs, (GroupMemberBean) rhs);
        }

        /**
         * A later join time sorts first: 200 against 100 gives -1, so 200 comes earlier. Equal
         * times give 0, and because Collections.sort is stable those members keep their previous
         * order.
         */
        public int compareByJoinTime(GroupMemberBean group1, GroupMemberBean group2) {
            if (group1.joinTime > group2.joinTime) {
                return -1;
            } else if (group1.joinTime < group2.joinTime) {
                return 1;
            } else {
                return 0;
            }
        }

    }

}
