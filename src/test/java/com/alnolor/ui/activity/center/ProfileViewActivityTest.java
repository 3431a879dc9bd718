package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.idle;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.text;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.broke.ProfileUserBrokeActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

/** Another user's profile: opened with the uid (long) its callers put. */
@RunWith(RobolectricTestRunner.class)
public class ProfileViewActivityTest extends FindScreens.LoggedIn {
    private Map<String, Object> li;

    @Before
    public void setUp() throws Exception {
        li = user(server, "李四", 0);
    }

    private ProfileViewActivity open(Map<String, Object> user, int userType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileViewActivity.class);
        intent.putExtra("uid", (Long) user.get("uid"));
        if (userType > 0) {
            intent.putExtra("userType", userType);
        }
        final ProfileViewActivity activity = Robolectric.buildActivity(ProfileViewActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagsLoaded && activity.userInfo.nick.length() > 0;
            }
        });
        return activity;
    }

    private void menu(ProfileViewActivity activity, int item) {
        activity.titleRightButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        idle();
    }

    @Test
    public void showsTheUserWithTagsMutualFriendsAndInfluence() throws Exception {
        Map<String, Object> wang = user(server, "王五", 1);
        befriend(server, me, wang);
        befriend(server, li, wang);
        li.put("influence", 12);
        li.put("intro", "爱旅行");
        server.records().insert("tags", Records.row("tid", 9001L, "title", "爱笑"));
        server.records().insert("user_tags", Records.row("uid", li.get("uid"), "tid", 9001L, "ctime", 1700000000L));
        server.records().insert("tag_votes", Records.row("uid", li.get("uid"), "tid", 9001L, "voter", wang.get("uid")));
        server.records().insert("groups", Records.row("group_id", 601L, "title", "读书会", "uid", li.get("uid"), "status", 1));
        server.records().insert("group_members", Records.row("group_id", 601L, "uid", li.get("uid"), "show", 0));

        final ProfileViewActivity activity = open(li, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.sameFriendCount == 1 && activity.groupList.size() == 1;
            }
        });
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.profile_groups_box)).getChildCount());
        assertEquals("李四", text(activity, R.id.profile_nick));
        assertEquals("爱旅行", text(activity, R.id.profile_signer));
        assertEquals("影响力：12", text(activity, R.id.profile_view_influence));
        assertEquals("共同好友（1）", text(activity, R.id.profile_same_friends));
        assertEquals("爱笑", activity.tagList.get(0).name);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_add_friend_button).getVisibility());

        // tapping the tag agrees with it
        LinearLayout tags = (LinearLayout) activity.findViewById(R.id.profile_tags_box);
        ((LinearLayout) tags.getChildAt(0)).getChildAt(0).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagList.get(0).clickNum == 2 && activity.tagList.get(0).isClicked == 1;
            }
        });
        assertNotNull(server.records().find("tag_votes", "voter", me.get("uid")));

        activity.findViewById(R.id.profile_chat_button).performClick();
        Intent chat = nextStarted(activity);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(li.get("uid").toString(), chat.getStringExtra("oid"));

        int[] entries = {R.id.profile_news_box, R.id.profile_view_disclose, R.id.profile_same_friends,
                R.id.profile_view_influence, R.id.profile_view_comment};
        Class<?>[] pages = {NewsMainActivity.class, ProfileUserBrokeActivity.class, ProfileSameFriendsActivity.class,
                ProfileInfluenceActivity.class, ProfileCommentActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(pages[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    @Test
    public void addFriendSendsARequestUnlessTheUserRefuses() throws Exception {
        ProfileViewActivity activity = open(li, 0);
        activity.findViewById(R.id.profile_add_friend_button).performClick();
        waitForToast("好友请求已发送");
        assertEquals(li.get("uid").toString(),
                server.records().find("friend_requests", "uid", me.get("uid")).get("friend_uid").toString());

        Map<String, Object> zhao = user(server, "赵六", 1);
        zhao.put("allow_add_with_chat", 2);
        activity = open(zhao, 0);
        activity.findViewById(R.id.profile_add_friend_button).performClick();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("根据赵六的设置，你无法添加他为好友", ((TextView) notice.findViewById(R.id.tv_alert_content)).getText().toString());
        assertNull(server.records().find("friend_requests", "friend_uid", zhao.get("uid")));
    }

    @Test
    public void recommendedUserIsOfferedAsFriend() throws Exception {
        open(li, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.records().find("friend_requests", "uid", me.get("uid")) != null;
            }
        });
    }

    @Test
    public void remarkAFriend() throws Exception {
        befriend(server, me, li);
        final ProfileViewActivity activity = open(li, 0);
        activity.findViewById(R.id.profile_remark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_dialog_input)).setText("小李");
        dialog.findViewById(R.id.edit_text_dialog_ok).performClick();
        waitForToast("备注已保存");
        assertEquals("备注：小李", text(activity, R.id.profile_remark));
        assertEquals("小李", server.records().find("remarks", "uid", me.get("uid")).get("remark"));
    }

    @Test
    public void tagTheUserAndASensitiveTagIsRefused() throws Exception {
        final ProfileViewActivity activity = open(li, 0);
        activity.findViewById(R.id.profile_add_new_tag_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_tag_input_tag)).setText("幽默");
        dialog.findViewById(R.id.add_tag_ok_btn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagList.size() == 1;
            }
        });
        assertEquals("幽默", activity.tagList.get(0).name);
        assertNotNull(server.records().find("user_tags", "uid", li.get("uid")));

        activity.findViewById(R.id.profile_add_new_tag_button).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_tag_input_tag)).setText("色情");
        dialog.findViewById(R.id.add_tag_ok_btn).performClick();
        waitForToast("标签添加失败：包含敏感词！");
        assertEquals(1, activity.tagList.size());
    }

    @Test
    public void blockUnblockAndReport() throws Exception {
        final ProfileViewActivity activity = open(li, 0);
        menu(activity, R.id.profile_menu_black);
        waitForToast("已拉黑");
        assertEquals(1, activity.userInfo.blackStatus);
        assertNotNull(server.records().find("blacks", "uid", me.get("uid")));

        menu(activity, R.id.profile_menu_black);
        waitForToast("已取消拉黑");
        assertNull(server.records().find("blacks", "uid", me.get("uid")));

        menu(activity, R.id.profile_menu_report);
        ListView reasons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.report_dialog_list);
        reasons.performItemClick(null, 0, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.records().find("reports", "uid", li.get("uid").toString()) != null;
            }
        });
        assertEquals("2", server.records().find("reports", "uid", li.get("uid").toString()).get("type"));
    }

    @Test
    public void deleteAFriend() throws Exception {
        befriend(server, me, li);
        final ProfileViewActivity activity = open(li, 0);
        assertEquals(View.GONE, activity.findViewById(R.id.profile_add_friend_button).getVisibility());
        menu(activity, R.id.profile_menu_delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitForToast("已删除好友");
        assertNull(server.records().find("friends", "uid", me.get("uid")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_add_friend_button).getVisibility());
    }

    @Test
    public void shareTheCardReportsTheResult() throws Exception {
        ProfileViewActivity activity = open(li, 0);
        menu(activity, R.id.profile_menu_share);
        GridView platforms = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_pop_grid);
        platforms.performItemClick(null, 0, 0);
        // the share stand-in reports an error
        waitForToast("分享失败");
    }

    @Test
    public void acceptAnInviteRaisesTheInvitersInfluence() throws Exception {
        befriend(server, me, li);
        Map<String, Object> invite = server.records().insert("invites",
                Records.row("uid", li.get("uid"), "friend_uid", me.get("uid"), "status", 0));
        final ProfileViewActivity activity = open(li, 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.profile_confirm_invite).getVisibility());
        activity.findViewById(R.id.profile_confirm_invite).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.userInfo.influence == 5;
            }
        });
        assertEquals(1, invite.get("status"));
        assertEquals(View.GONE, activity.findViewById(R.id.profile_confirm_invite).getVisibility());
        assertEquals("影响力：5", text(activity, R.id.profile_view_influence));
        assertEquals("影响力 +5", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_influence_tv)).getText().toString());
    }
}
