package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static com.alnolor.ui.activity.find.FindScreens.waitUntilFailedOr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Group settings: the owner renames the group, sets introduction, privilege, reminding, showing and nicks, adds and removes members, leaves. */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsActivityTest extends FindScreens.WithServer {
    private static final long GROUP = 500;
    private Map<String, Object> me;
    private Map<String, Object> friend;
    private Map<String, Object> other;

    @Before
    public void setUp() throws Exception {
        me = FindScreens.user(server, "小明", 1);
        friend = FindScreens.user(server, "小红", 0);
        other = FindScreens.user(server, "小刚", 1);
        FindScreens.logIn(server, me);
        server.records().insert("groups", Records.row("group_id", GROUP, "uid", uid(me), "title", "周末爬山",
                "intro", "", "logo", "", "privilege", 1, "status", 1, "time", 1700000000L));
        long joined = 1700000000L;
        for (Map<String, Object> user : new Map[]{me, friend, other}) {
            server.records().insert("group_members", Records.row("group_id", GROUP, "uid", uid(user),
                    "jointime", joined++, "hint", 1, "show", 0, "shownick", 0));
        }
    }

    private GroupSettingsActivity open() throws Exception {
        Intent intent = new Intent().putExtra("group_id", (int) GROUP);
        final GroupSettingsActivity settings = Robolectric.buildActivity(GroupSettingsActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.groupInfo.userList.size() == 3;
            }
        });
        return settings;
    }

    private Map<String, Object> member(Map<String, Object> user) {
        for (Map<String, Object> row : server.records().findAll("group_members", "group_id", GROUP)) {
            if (row.get("uid").equals(user.get("uid"))) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void renameRemindAndNicksReachTheServer() throws Exception {
        final GroupSettingsActivity settings = open();
        assertEquals("周末爬山", settings.groupInfo.name);
        assertTrue(settings.remindCheck.isChecked());

        settings.findViewById(R.id.group_settings_group_remind_box).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !settings.remindCheck.isChecked();
            }
        });
        assertEquals(0, member(me).get("hint"));

        settings.findViewById(R.id.group_settings_group_show_nick_box).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.groupInfo.showNick == 1;
            }
        });
        assertEquals(1, member(me).get("shownick"));

        settings.findViewById(R.id.group_settings_group_name).performClick();
        Intent edit = nextStarted(settings);
        final EditGroupNameActivity rename = Robolectric.buildActivity(EditGroupNameActivity.class, edit).setup().get();
        rename.nameEdit.setText("周末一起去爬山吧");
        rename.titleRightButton.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rename.isFinishing();
            }
        });
        assertEquals("周末一起去爬山吧", server.records().find("groups", "group_id", GROUP).get("title"));
        assertEquals("周末一起去爬山吧", settings.groupInfo.name);
    }

    @Test
    public void ownerRemovesAMemberThenLeaves() throws Exception {
        final GroupSettingsActivity settings = open();
        settings.findViewById(R.id.group_settings_group_members).performClick();
        Intent list = nextStarted(settings);
        assertEquals(GroupMembersActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(uid(me), list.getLongExtra("uid", 0));
        final GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, list).setup().get();
        assertEquals(3, members.members.size());

        int row = -1;
        List<ManageFriendsBean> shown = new ArrayList<ManageFriendsBean>(members.members);
        for (int i = 0; i < shown.size(); i++) {
            if (shown.get(i).getName().equals("小红")) {
                row = i;
            }
        }
        ListView view = members.membersList;
        view.getOnItemLongClickListener().onItemLongClick(view, null, row, row);
        FindScreens.confirm();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return members.members.size() == 2;
            }
        });
        assertNull(member(friend));

        settings.findViewById(R.id.group_settings_group_leave).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        assertNull(member(me));
        // the group passes to the one left, who hears of it
        assertEquals(uid(other), server.records().find("groups", "group_id", GROUP).get("uid"));
        assertFalse(server.records().findAll("system_messages", "uid", uid(other)).isEmpty());
    }

    @Test
    public void aMemberThatCannotBeRemovedStaysListed() throws Exception {
        final GroupSettingsActivity settings = open();
        settings.findViewById(R.id.group_settings_group_members).performClick();
        final GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, nextStarted(settings)).setup().get();
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        ListView view = members.membersList;
        view.getOnItemLongClickListener().onItemLongClick(view, null, 1, 1);
        FindScreens.confirm();
        waitUntilFailedOr(members, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return members.members.size() == 2;
            }
        });
        assertEquals(3, members.members.size());
    }

    @Test
    public void aNameThatCannotBeSavedLeavesTheRenameOpen() throws Exception {
        final GroupSettingsActivity settings = open();
        settings.findViewById(R.id.group_settings_group_name).performClick();
        final EditGroupNameActivity rename = Robolectric.buildActivity(EditGroupNameActivity.class, nextStarted(settings)).setup().get();
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        rename.nameEdit.setText("周末一起去爬山吧");
        rename.titleRightButton.performClick();
        waitUntilFailedOr(rename, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rename.isFinishing();
            }
        });
        assertFalse(rename.isFinishing());
    }

    @Test
    public void anIntroductionThatCannotBeSavedLeavesTheEditorOpen() throws Exception {
        final GroupSettingsActivity settings = open();
        settings.findViewById(R.id.group_settings_group_introduction).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivityForResult().intent;
        final EditGroupIntroductionActivity intro = Robolectric.buildActivity(EditGroupIntroductionActivity.class, edit).setup().get();
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        intro.introEdit.setText("每周六早上出发");
        intro.titleRightButton.performClick();
        waitUntilFailedOr(intro, () -> intro.isFinishing());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void friendsThatCannotBeAddedAreNotReturnedAsMembers() throws Exception {
        FindScreens.befriend(server, me, FindScreens.user(server, "小丽", 0));
        final GroupSettingsActivity settings = open();
        settings.findViewById(R.id.group_settings_group_members).performClick();
        final GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, nextStarted(settings)).setup().get();
        while (shadowOf(members).getNextStartedActivityForResult() != null) {
        }
        members.titleRightButton.performClick();
        waitUntil(() -> shadowOf(members).peekNextStartedActivityForResult() != null);
        final AddGroupMemebersActivity add = Robolectric.buildActivity(AddGroupMemebersActivity.class,
                shadowOf(members).getNextStartedActivityForResult().intent).setup().get();
        waitUntil(() -> add.allMembers.size() == 1);
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        add.memberListView.performItemClick(null, 0, 0);
        add.titleRightButton.performClick();
        waitUntilFailedOr(add, () -> add.isFinishing());
        assertFalse(add.isFinishing());
    }

    @Test
    public void introductionPrivilegeShowAndAddingAFriend() throws Exception {
        final GroupSettingsActivity settings = open();
        settings.findViewById(R.id.group_settings_group_introduction).performClick();
        Intent edit = shadowOf(settings).getNextStartedActivityForResult().intent;
        final EditGroupIntroductionActivity intro = Robolectric.buildActivity(EditGroupIntroductionActivity.class, edit).setup().get();
        intro.introEdit.setText("每周六早上出发");
        intro.titleRightButton.performClick();
        waitUntil(() -> intro.isFinishing());
        shadowOf(settings).receiveResult(edit, Activity.RESULT_OK, shadowOf(intro).getResultIntent());
        assertEquals("每周六早上出发", ((TextView) settings.findViewById(R.id.group_settings_group_introduction)).getText().toString());
        assertEquals("每周六早上出发", server.records().find("groups", "group_id", GROUP).get("intro"));

        settings.findViewById(R.id.group_settings_group_privilege).performClick();
        edit = shadowOf(settings).getNextStartedActivityForResult().intent;
        final EditGroupPrivilegeActivity privilege = Robolectric.buildActivity(EditGroupPrivilegeActivity.class, edit).setup().get();
        ListView choices = (ListView) privilege.findViewById(R.id.edit_group_privilege);
        choices.performItemClick(null, 1, 1);
        privilege.titleRightButton.performClick();
        waitUntil(() -> privilege.isFinishing());
        shadowOf(settings).receiveResult(edit, Activity.RESULT_OK, shadowOf(privilege).getResultIntent());
        assertEquals(0, server.records().find("groups", "group_id", GROUP).get("privilege"));
        assertEquals(settings.getResources().getStringArray(R.array.group_privilege)[0], ((TextView) settings.findViewById(R.id.group_settings_group_privilege)).getText().toString());

        settings.findViewById(R.id.group_settings_group_show_box).performClick();
        waitUntil(() -> settings.groupInfo.show == 1);
        assertEquals(1, member(me).get("show"));

        // a friend not yet in the group, added from the members list
        Map<String, Object> added = FindScreens.user(server, "小丽", 0);
        FindScreens.befriend(server, me, friend);
        FindScreens.befriend(server, me, added);
        shadowOf(settings).clearNextStartedActivities();
        settings.findViewById(R.id.group_settings_group_members).performClick();
        final GroupMembersActivity members = Robolectric.buildActivity(GroupMembersActivity.class, nextStarted(settings)).setup().get();
        while (shadowOf(members).getNextStartedActivityForResult() != null) {
        }
        members.titleRightButton.performClick();
        waitUntil(() -> shadowOf(members).peekNextStartedActivityForResult() != null);
        Intent pick = shadowOf(members).getNextStartedActivityForResult().intent;
        final AddGroupMemebersActivity add = Robolectric.buildActivity(AddGroupMemebersActivity.class, pick).setup().get();
        waitUntil(() -> add.allMembers.size() == 1);
        add.memberListView.performItemClick(null, 0, 0);
        add.titleRightButton.performClick();
        waitUntil(() -> add.isFinishing());
        shadowOf(members).receiveResult(pick, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals(4, members.members.size());
        assertNotNull(member(added));
    }
}
