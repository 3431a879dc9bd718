package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.message.AddGroupMemebersActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

/** Recommended groups: the list, applying to join, creating a group from friends. */
@RunWith(RobolectricTestRunner.class)
public class RecommendGroupActivityTest extends FindScreens.LoggedIn {
    private Map<String, Object> group;

    @Before
    public void setUp() throws Exception {
        Map<String, Object> owner = user(server, "群主", 0, 1);
        befriend(server, me, owner);
        long groupId = server.records().nextId();
        group = server.records().insert("groups", Records.row("group_id", groupId, "uid", owner.get("uid"),
                "title", "周末爬山", "intro", "", "logo", "", "privilege", 1, "status", 1, "time", 1));
        server.records().insert("group_members", Records.row("group_id", groupId, "uid", owner.get("uid"), "jointime", 1));
    }

    private RecommendGroupActivity open() throws Exception {
        final RecommendGroupActivity activity = Robolectric.buildActivity(RecommendGroupActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.allGroups.size() == 1;
            }
        });
        return activity;
    }

    @Test
    public void applyToJoinAndRefresh() throws Exception {
        RecommendGroupActivity activity = open();
        assertEquals("周末爬山", activity.allGroups.get(0).name);
        assertEquals(1, activity.allGroups.get(0).friendsNum);
        server.records().insert("groups", Records.row("group_id", server.records().nextId(), "uid", group.get("uid"),
                "title", "读书会", "intro", "", "logo", "", "privilege", 1, "status", 1, "time", 2));
        ((ListView) activity.findViewById(R.id.my_group_list)).getAdapter()
                .getView(0, null, null).findViewById(R.id.my_group_btn_join).performClick();
        waitForToast("请等待群主审核");
        assertNotNull(server.records().find("group_applications", "group_id", group.get("group_id")));
        // the join reply loads the list again
        final RecommendGroupActivity shown = activity;
        waitUntil(() -> shown.allGroups.size() == 2);

        // so does refresh
        server.records().insert("groups", Records.row("group_id", server.records().nextId(), "uid", group.get("uid"),
                "title", "跑步团", "intro", "", "logo", "", "privilege", 1, "status", 1, "time", 3));
        activity.titleRightButton.performClick();
        waitUntil(() -> shown.allGroups.size() == 3);
    }

    @Test
    public void aJoinThatCannotBeSentClosesTheLoadingAndSaysSo() throws Exception {
        RecommendGroupActivity activity = open();
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        ((ListView) activity.findViewById(R.id.my_group_list)).getAdapter()
                .getView(0, null, null).findViewById(R.id.my_group_btn_join).performClick();
        final Dialog loading = ShadowDialog.getLatestDialog();
        for (int i = 0; i < 20; i++) {
            FindScreens.idle();
            Thread.sleep(25);
        }
        FindScreens.idle();
        assertFalse(loading.isShowing());
        assertEquals(activity.getString(R.string.network_error), FindScreens.lastToast());
    }

    @Test
    public void createAGroupFromFriends() throws Exception {
        RecommendGroupActivity activity = open();
        activity.findViewById(R.id.my_group_create_new_btn).performClick();
        assertEquals(AddGroupMemebersActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
