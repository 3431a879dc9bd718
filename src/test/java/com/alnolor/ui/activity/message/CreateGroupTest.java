package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Creating a group from the messages tab: the friends are picked, the cover is made from the
 * avatars (none has one: the server's default), the title from the names (cut to 11 characters
 * and "..." past 14), then its chat opens and sends.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateGroupTest extends FindScreens.WithServer {
    private Map<String, Object> me;
    private Map<String, Object> first;
    private Map<String, Object> second;

    @Before
    public void setUp() throws Exception {
        me = FindScreens.user(server, "小明", 1);
        first = FindScreens.user(server, "一二三四五六七八", 0);
        second = FindScreens.user(server, "甲乙丙丁戊己庚辛", 1);
        FindScreens.befriend(server, me, first);
        FindScreens.befriend(server, me, second);
        FindScreens.logIn(server, me);
    }

    private static Intent nextStarted(final Application app) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void groupFromTwoFriendsOpensItsChat() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.prepare(app);
        MainBoxActivity box = Robolectric.buildActivity(MainBoxActivity.class).setup().get();
        box.switchTab("msg", true);
        MessageMainActivity tab = (MessageMainActivity) box.getLocalActivityManager().getActivity("msg");
        shadowOf(app).clearNextStartedActivities();

        tab.titleRightButton.performClick();
        Intent pick = nextStarted(app);
        assertEquals(AddGroupMemebersActivity.class.getName(), pick.getComponent().getClassName());
        final AddGroupMemebersActivity members = Robolectric.buildActivity(AddGroupMemebersActivity.class, pick).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return members.allMembers.size() == 2;
            }
        });
        members.memberListView.performItemClick(null, 0, 0);
        members.memberListView.performItemClick(null, 1, 1);
        assertEquals(2, members.selectedMembers.size());

        members.titleRightButton.performClick();
        Intent chat = nextStarted(app);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        String title = "一二三四五六七八、甲乙...";
        assertEquals(title, chat.getStringExtra("nick"));
        Map<String, Object> group = server.records().find("groups", "group_id", chat.getIntExtra("group_id", 0));
        assertNotNull(group);
        assertEquals(title, group.get("title"));
        assertEquals(uid(me), group.get("uid"));
        assertEquals(3, server.records().findAll("group_members", "group_id", group.get("group_id")).size());
        // the cover went up with the request
        assertEquals(true, ((Integer) group.get("logo_size")) > 0);

        // and the new group's chat sends to the group
        final ChatMainActivity groupChat = Robolectric.buildActivity(ChatMainActivity.class, chat).setup().get();
        groupChat.inputEdit.setText("大家好");
        groupChat.findViewById(R.id.btn_send_face).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groupChat.chatItems.size() == 1 && groupChat.chatItems.get(0).getStatus() == 1;
            }
        });
        Map<String, Object> sent = server.records().find("messages", "content", "大家好");
        assertEquals(((Number) group.get("group_id")).longValue(), ((Number) sent.get("group_id")).longValue());
    }

    @Test
    public void selectAllStopsAtTheGroupsLimit() throws Exception {
        final AddGroupMemebersActivity members = Robolectric.buildActivity(AddGroupMemebersActivity.class,
                new Intent().putExtra("nums", 98)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return members.allMembers.size() == 2;
            }
        });
        members.findViewById(R.id.add_group_members_btn_all).performClick();
        // 98 members and I leave room for one more of the 100
        assertEquals(1, members.selectedMembers.size());
    }
}
