package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.Callable;

/** The messages tab of the main box: conversations from the server, unread counts, the badge, the next page, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class MessageMainActivityTest extends FindScreens.WithServer {
    private Map<String, Object> me;
    private Map<String, Object> friend;
    private Map<String, Object> other;

    @Before
    public void setUp() throws Exception {
        me = FindScreens.user(server, "小明", 1);
        friend = FindScreens.user(server, "小红", 0);
        other = FindScreens.user(server, "小刚", 1);
        FindScreens.logIn(server, me);
        long now = System.currentTimeMillis() / 1000;
        message(me, other, "好的", now - 60);
        message(friend, me, "晚上一起吃饭吗", now);
    }

    /** A chat message as the chat endpoints store it. */
    private void message(Map<String, Object> from, Map<String, Object> to, String text, long time) {
        server.records().insert("messages", Records.row("iid", server.records().nextId(), "from", uid(from),
                "to", uid(to), "group_id", 0L, "msgtype", 0, "content", text, "ext", Records.row(),
                "sendtime", time, "lctime", 0L, "read", 0));
    }

    @Test
    public void conversationsShowLastMessageAndUnreadAndCanBeDeleted() throws Exception {
        StartApp.prepare(RuntimeEnvironment.getApplication());
        final MainBoxActivity box = Robolectric.buildActivity(MainBoxActivity.class).setup().get();
        box.switchTab("msg", true);
        final MessageMainActivity tab = (MessageMainActivity) box.getLocalActivityManager().getActivity("msg");
        assertNotNull(tab);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.chatEntries.size() == 4;
            }
        });
        // my groups, system messages, then the latest conversation first
        assertEquals("小红", tab.chatEntries.get(2).nick);
        assertEquals("晚上一起吃饭吗", tab.chatEntries.get(2).summary);
        assertEquals(1, tab.chatEntries.get(2).newCount);
        assertEquals("小刚", tab.chatEntries.get(3).nick);
        assertEquals(0, tab.chatEntries.get(3).newCount);
        final TextView badge = (TextView) box.findViewById(R.id.global_menu_msg_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("1", badge.getText().toString());

        // long press the conversation with 小红 (row 3: the list's header, then the two fixed rows) and confirm
        ListView list = tab.listView.getRefreshableView();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
        FindScreens.confirm();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.chatEntries.size() == 3;
            }
        });
        assertEquals("小刚", tab.chatEntries.get(2).nick);
        assertNotNull(server.records().find("session_deletes", "session", "u" + uid(friend)));
    }

    @Test
    public void aConversationThatCannotBeDeletedStaysListed() throws Exception {
        StartApp.prepare(RuntimeEnvironment.getApplication());
        final MainBoxActivity box = Robolectric.buildActivity(MainBoxActivity.class).setup().get();
        box.switchTab("msg", true);
        final MessageMainActivity tab = (MessageMainActivity) box.getLocalActivityManager().getActivity("msg");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.chatEntries.size() == 4;
            }
        });
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        ListView list = tab.listView.getRefreshableView();
        list.getOnItemLongClickListener().onItemLongClick(list, null, 3, 3);
        FindScreens.confirm();
        final String error = tab.getString(R.string.network_error);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.equals(FindScreens.lastToast()) || tab.chatEntries.size() == 3;
            }
        });
        Thread.sleep(200);
        FindScreens.idle();
        assertEquals(4, tab.chatEntries.size());
        // the kept conversations stay in the store the chat manager holds open: the next test starts without them
        ChatManager.getInstance().close();
        ReflectionHelpers.setStaticField(ChatManager.class, "instance", null);
    }

    @Test
    public void pullingLoadsTheNextPage() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 20; i++) {
            message(FindScreens.user(server, "朋友" + i, 0), me, "你好", now - 100 - i);
        }
        StartApp.prepare(RuntimeEnvironment.getApplication());
        MainBoxActivity box = Robolectric.buildActivity(MainBoxActivity.class).setup().get();
        box.switchTab("msg", true);
        final MessageMainActivity tab = (MessageMainActivity) box.getLocalActivityManager().getActivity("msg");
        waitUntil(() -> tab.page == 2);
        // what releasing a pull from the end calls
        PullToRefreshBase.OnRefreshListener<ListView> pull = ReflectionHelpers.getField(tab.listView, "mOnRefreshListener");
        pull.onRefresh(tab.listView);
        // 22 conversations, 20 a page: the second page had some
        waitUntil(() -> tab.page == 3);
        assertEquals("朋友19", tab.chatEntries.get(tab.chatEntries.size() - 1).nick);
    }

    @Test
    public void refusedListKeepsPullingPossible() throws Exception {
        // a session the server does not know
        com.alnolor.j_libs.managers.ImageLoaderManager.saveHashes("expired", "expired");
        StartApp.prepare(RuntimeEnvironment.getApplication());
        MainBoxActivity box = Robolectric.buildActivity(MainBoxActivity.class).setup().get();
        box.switchTab("msg", true);
        MessageMainActivity tab = (MessageMainActivity) box.getLocalActivityManager().getActivity("msg");
        FindScreens.waitForToast("请求失败");
        assertEquals(2, tab.chatEntries.size());
        assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, tab.listView.getMode());
        assertEquals(1, tab.page);
    }
}
