package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.center.ProfileViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

/** Manage friends: the friend book with its filters, opening a friend or a contact, deleting a friend. */
@RunWith(RobolectricTestRunner.class)
public class ManageFriendsActivityTest extends FindScreens.LoggedIn {
    private Map<String, Object> hong;
    private Map<String, Object> gang;

    @Before
    public void setUp() throws Exception {
        hong = user(server, "小红", 0, 1);
        gang = user(server, "小刚", 1, 3);
        befriend(server, me, hong);
        befriend(server, me, gang);
        server.records().insert("contacts", Records.row("uid", me.get("uid"), "mobile", "13900001111", "name", "张三"));
    }

    private ManageFriendsActivity open() throws Exception {
        final ManageFriendsActivity activity = Robolectric.buildActivity(ManageFriendsActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() == 3;
            }
        });
        return activity;
    }

    @Test
    public void withoutANetworkTheFriendBookStaysOpenAndSaysSo() throws Exception {
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        final ManageFriendsActivity activity = Robolectric.buildActivity(ManageFriendsActivity.class).setup().get();
        final Dialog loading = ShadowDialog.getLatestDialog();
        final String error = activity.getString(R.string.network_error);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.equals(FindScreens.lastToast()) || activity.isFinishing();
            }
        });
        Thread.sleep(200);
        FindScreens.idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(loading.isShowing());
    }

    @Test
    public void listsFriendsThenContactsAndFilters() throws Exception {
        ManageFriendsActivity activity = open();
        assertEquals("共2个好友", activity.countText.getText().toString());
        activity.filterPopup.getContentView().findViewById(R.id.filter_friends_btn_opposite).performClick();
        assertEquals(1, activity.adapter.getCount());
        assertEquals("小红", ((com.alnolor.data.beans.ManageFriendsBean) activity.adapter.getItem(0)).getName());
        activity.filterPopup.getContentView().findViewById(R.id.filter_friends_btn_single).performClick();
        assertEquals(1, activity.adapter.getCount());
        activity.filterPopup.getContentView().findViewById(R.id.filter_friends_btn_all).performClick();
        assertEquals(3, activity.adapter.getCount());
    }

    @Test
    public void rowsOpenTheProfileOrTheNotJoinedPageAndInvite() throws Exception {
        ManageFriendsActivity activity = open();
        ListView list = (ListView) activity.refreshList.getRefreshableView();
        // row 0 is the pull-to-refresh header
        list.performItemClick(null, 1, 0);
        Intent profile = nextStarted(activity);
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(hong.get("uid"), profile.getLongExtra("uid", 0));

        list.performItemClick(null, 3, 0);
        Intent notJoined = nextStarted(activity);
        assertEquals(NotJoinUserActivity.class.getName(), notJoined.getComponent().getClassName());
        assertEquals("13900001111", notJoined.getStringExtra("code"));
        assertEquals("张三", notJoined.getStringExtra("nick"));
        assertEquals(String.valueOf(server.records().find("invitees", "mobile", "13900001111").get("uid")),
                notJoined.getStringExtra("uid"));

        activity.adapter.getView(2, null, list).findViewById(R.id.friends_btn_invitation).performClick();
        assertEquals("smsto:13900001111", nextStarted(activity).getData().toString());
        activity.findViewById(R.id.manage_friends_btn_group).performClick();
        assertEquals(FriendsGroupActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void longPressDeletesTheFriend() throws Exception {
        final ManageFriendsActivity activity = open();
        ListView list = (ListView) activity.refreshList.getRefreshableView();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_ok).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.adapter.getCount() == 2;
            }
        });
        assertEquals("共1个好友", activity.countText.getText().toString());
        assertNull(findFriend(me.get("uid"), gang.get("uid")));
        assertNull(findFriend(gang.get("uid"), me.get("uid")));
    }

    private Map<String, Object> findFriend(Object uid, Object friendUid) {
        for (Map<String, Object> row : server.records().findAll("friends", "uid", uid)) {
            if (String.valueOf(friendUid).equals(String.valueOf(row.get("friend_uid")))) {
                return row;
            }
        }
        return null;
    }
}
