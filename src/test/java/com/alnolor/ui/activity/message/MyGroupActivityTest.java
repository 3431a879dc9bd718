package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** My groups, then the recommended ones; applying to join one; opening my group's chat. */
@RunWith(RobolectricTestRunner.class)
public class MyGroupActivityTest extends FindScreens.WithServer {
    private Map<String, Object> me;
    private Map<String, Object> owner;

    @Before
    public void setUp() throws Exception {
        me = FindScreens.user(server, "小明", 1);
        Map<String, Object> friend = FindScreens.user(server, "小红", 0);
        owner = FindScreens.user(server, "小刚", 1);
        FindScreens.befriend(server, me, friend);
        FindScreens.logIn(server, me);
        group(601, me, "我的家人", me);
        // an open group that needs the owner's approval, with one of my friends in it
        group(602, owner, "周末爬山", owner, friend);
    }

    private void group(long id, Map<String, Object> by, String title, Map<String, Object>... members) {
        server.records().insert("groups", Records.row("group_id", id, "uid", uid(by), "title", title,
                "intro", "", "logo", "", "privilege", 1, "status", 1, "time", 1700000000L));
        for (Map<String, Object> user : members) {
            server.records().insert("group_members", Records.row("group_id", id, "uid", uid(user),
                    "jointime", 1700000000L, "hint", 1, "show", 0, "shownick", 0));
        }
    }

    @Test
    public void myGroupsThenRecommendedAndJoining() throws Exception {
        final MyGroupActivity screen = Robolectric.buildActivity(MyGroupActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.displayGroups.size() == 2;
            }
        });
        assertEquals("我的家人", screen.displayGroups.get(0).name);
        assertEquals("周末爬山", screen.displayGroups.get(1).name);
        assertEquals(1, screen.displayGroups.get(1).friendsNum);

        ListView list = (ListView) screen.findViewById(R.id.my_group_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View join = list.getChildAt(1).findViewById(R.id.my_group_btn_join);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        waitForToast("请等待群主审核");
        assertNotNull(server.records().find("group_applications", "uid", uid(me)));
        assertEquals(1, server.records().findAll("system_messages", "uid", uid(owner)).size());

        // the list comes again from the server; asking twice is refused
        list.layout(0, 0, 480, 800);
        list.getChildAt(1).findViewById(R.id.my_group_btn_join).performClick();
        waitForToast("该群已申请过");
        assertEquals(1, server.records().findAll("group_applications", "uid", uid(me)).size());

        // my own group opens its chat
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent chat = nextStarted(screen);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(601, chat.getIntExtra("group_id", 0));
    }
}
