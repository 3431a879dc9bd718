package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static com.alnolor.ui.activity.find.FindScreens.waitUntilFailedOr;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.data.beans.FriendsGroupBean;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.stubserver.Records;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** Friend groups: create one from selected friends, edit its name and members, delete it. */
@RunWith(RobolectricTestRunner.class)
public class FriendGroupsTest extends FindScreens.LoggedIn {
    private Map<String, Object> hong;
    private Map<String, Object> gang;

    @Before
    public void setUp() throws Exception {
        hong = user(server, "小红", 0, 1);
        gang = user(server, "阿刚", 1, 3);
        befriend(server, me, hong);
        befriend(server, me, gang);
    }

    private Map<String, Object> group(String title, Map<String, Object>... members) {
        Map<String, Object> group = server.records().insert("friend_groups",
                Records.row("group_id", server.records().nextId(), "uid", me.get("uid"), "title", title));
        for (Map<String, Object> member : members) {
            server.records().insert("friend_group_members", Records.row("group_id", group.get("group_id"), "uid", member.get("uid")));
        }
        return group;
    }

    @Test
    public void createAGroupFromSelectedFriends() throws Exception {
        FriendsGroupActivity groups = Robolectric.buildActivity(FriendsGroupActivity.class).setup().get();
        groups.findViewById(R.id.friends_group_btn_create).performClick();
        Intent select = nextStarted(groups);
        assertEquals(SelectFriendsActivity.class.getName(), select.getComponent().getClassName());

        final SelectFriendsActivity activity = Robolectric.buildActivity(SelectFriendsActivity.class, select).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() == 2;
            }
        });
        // sorted by pinyin: 阿刚 (a) before 小红 (x); row 0 is the pull-to-refresh header
        assertEquals("A", ((ManageFriendsBean) activity.adapter.getItem(0)).getSortLetter());
        ListView list = (ListView) activity.friendsListView.getRefreshableView();
        list.performItemClick(null, 2, 0);
        assertEquals("确定（1）", activity.okButton.getText().toString());
        activity.okButton.performClick();

        Intent edit = nextStarted(activity);
        assertEquals(EditFriendsGroupActivity.class.getName(), edit.getComponent().getClassName());
        ArrayList<?> data = (ArrayList<?>) edit.getSerializableExtra("data");
        assertEquals("小红", ((ManageFriendsBean) data.get(0)).getName());
        Map<String, Object> created = server.records().find("friend_groups", "uid", me.get("uid"));
        assertEquals(String.valueOf(created.get("group_id")), edit.getStringExtra("group_id"));
        assertTrue(((String) created.get("title")).endsWith("（草稿）"));
        assertEquals(hong.get("uid").toString(),
                server.records().find("friend_group_members", "group_id", created.get("group_id")).get("uid").toString());
    }

    @Test
    public void aDraftGroupThatCannotBeCreatedOpensNoEditPage() throws Exception {
        final SelectFriendsActivity activity = Robolectric.buildActivity(SelectFriendsActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() == 2;
            }
        });
        ((ListView) activity.friendsListView.getRefreshableView()).performItemClick(null, 2, 0);
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        activity.okButton.performClick();
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        Thread.sleep(200);
        FindScreens.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void editRemovesAMemberAndRenames() throws Exception {
        Map<String, Object> group = group("家人", hong, gang);
        final FriendsGroupActivity groups = Robolectric.buildActivity(FriendsGroupActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups.groups.size() == 1;
            }
        });
        ((ListView) groups.findViewById(R.id.friends_group_list)).performItemClick(null, 0, 0);
        Intent intent = nextStarted(groups);
        final EditFriendsGroupActivity activity = Robolectric.buildActivity(EditFriendsGroupActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.members.size() == 4;
            }
        });
        GridView grid = (GridView) activity.findViewById(R.id.edit_group_gridview);
        grid.performItemClick(null, 3, 0);
        grid.performItemClick(null, 0, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.members.size() == 3;
            }
        });
        assertEquals(1, server.records().findAll("friend_group_members", "group_id", group.get("group_id")).size());

        activity.groupNameInput.setText("亲人");
        activity.titleRightButton.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("亲人", group.get("title"));
    }

    @Test
    public void addMembersOffersOnlyFriendsNotYetInTheGroup() throws Exception {
        Map<String, Object> group = group("家人", hong);
        FriendsGroupBean bean = new FriendsGroupBean();
        bean.setGroupId(String.valueOf(group.get("group_id")));
        bean.setGroupName("家人");
        bean.setGroupMembersCount(1);
        final EditFriendsGroupActivity edit = Robolectric.buildActivity(EditFriendsGroupActivity.class,
                new Intent().putExtra("form", bean)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return edit.members.size() == 3;
            }
        });
        ((GridView) edit.findViewById(R.id.edit_group_gridview)).performItemClick(null, 1, 0);
        Intent intent = nextStarted(edit);
        assertEquals(String.valueOf(group.get("group_id")), intent.getStringExtra("group_id"));

        final SelectFriendsActivity select = Robolectric.buildActivity(SelectFriendsActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return select.adapter.getCount() == 1;
            }
        });
        assertEquals("阿刚", ((ManageFriendsBean) select.adapter.getItem(0)).getName());
        ((ListView) select.friendsListView.getRefreshableView()).performItemClick(null, 1, 0);
        select.okButton.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return select.isFinishing();
            }
        });
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(select).getResultCode());
        assertEquals(2, server.records().findAll("friend_group_members", "group_id", group.get("group_id")).size());
    }

    @Test
    public void longPressDeletesAGroup() throws Exception {
        final Map<String, Object> group = group("同事", gang);
        final FriendsGroupActivity activity = Robolectric.buildActivity(FriendsGroupActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.groups.size() == 1;
            }
        });
        assertEquals("同事", activity.groups.get(0).getGroupName());
        assertEquals(1, activity.groups.get(0).getGroupMembersCount());
        ListView list = (ListView) activity.findViewById(R.id.friends_group_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.groups.isEmpty();
            }
        });
        assertNull(server.records().find("friend_groups", "group_id", group.get("group_id")));
        assertFalse(loading.isShowing());
    }

    @Test
    public void aGroupThatCannotBeDeletedStaysListed() throws Exception {
        group("同事", gang);
        final FriendsGroupActivity activity = Robolectric.buildActivity(FriendsGroupActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.groups.size() == 1;
            }
        });
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        ListView list = (ListView) activity.findViewById(R.id.friends_group_list);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitUntilFailedOr(activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.groups.isEmpty();
            }
        });
        assertEquals(1, activity.groups.size());
    }

    /** The group 家人 with 小红 and 阿刚 open for editing; then the server cannot be reached. */
    private EditFriendsGroupActivity editOffline() throws Exception {
        group("家人", hong, gang);
        final FriendsGroupActivity groups = Robolectric.buildActivity(FriendsGroupActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return groups.groups.size() == 1;
            }
        });
        ((ListView) groups.findViewById(R.id.friends_group_list)).performItemClick(null, 0, 0);
        final EditFriendsGroupActivity activity = Robolectric.buildActivity(EditFriendsGroupActivity.class, nextStarted(groups)).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.members.size() == 4;
            }
        });
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        return activity;
    }

    @Test
    public void aMemberThatCannotBeRemovedStaysInTheGroup() throws Exception {
        final EditFriendsGroupActivity activity = editOffline();
        GridView grid = (GridView) activity.findViewById(R.id.edit_group_gridview);
        grid.performItemClick(null, 3, 0);
        grid.performItemClick(null, 0, 0);
        waitUntilFailedOr(activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.members.size() == 3;
            }
        });
        assertEquals(4, activity.members.size());
    }

    @Test
    public void aNameThatCannotBeSavedLeavesTheEditorOpen() throws Exception {
        final EditFriendsGroupActivity activity = editOffline();
        activity.groupNameInput.setText("亲人");
        activity.titleRightButton.performClick();
        waitUntilFailedOr(activity, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertFalse(activity.isFinishing());
    }

    @Test
    public void membersThatCannotBeSavedLeaveTheChoiceOpen() throws Exception {
        Map<String, Object> group = group("家人", hong);
        ArrayList<String> chosen = new ArrayList<String>();
        chosen.add(String.valueOf(hong.get("uid")));
        Intent intent = new Intent().putStringArrayListExtra("has_select_data", chosen)
                .putExtra("group_id", String.valueOf(group.get("group_id")));
        final SelectFriendsActivity select = Robolectric.buildActivity(SelectFriendsActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return select.adapter.getCount() == 1;
            }
        });
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        ((ListView) select.friendsListView.getRefreshableView()).performItemClick(null, 1, 0);
        select.okButton.performClick();
        waitUntilFailedOr(select, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return select.isFinishing();
            }
        });
        assertFalse(select.isFinishing());
        assertNull(shadowOf(select).getNextStartedActivity());
    }
}
