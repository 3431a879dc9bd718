package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.service.SocketService;
import com.alnolor.service.UpdateChatUserListService;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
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

    /** The chat manager holds its store open across tests: the next test starts without these conversations. */
    @After
    public void forgetTheConversations() {
        ChatManager.getInstance().close();
        ReflectionHelpers.setStaticField(ChatManager.class, "instance", null);
    }

    /** A chat message as the chat endpoints store it. */
    private Map<String, Object> message(Map<String, Object> from, Map<String, Object> to, String text, long time) {
        return server.records().insert("messages", Records.row("iid", server.records().nextId(), "from", uid(from),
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

    /** Waits for the chat-list sync that the app starts next and runs it (Robolectric runs no service by itself). */
    private static void runNextSync() throws Exception {
        Intent[] sync = new Intent[1];
        waitUntil(() -> {
            do {
                sync[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            } while (sync[0] != null && !UpdateChatUserListService.class.getName().equals(sync[0].getComponent().getClassName()));
            return sync[0] != null;
        });
        Robolectric.buildService(UpdateChatUserListService.class, sync[0]).create().startCommand(0, 1);
    }

    @Test
    public void aPushedMessageUpdatesListAndBadgeAndOpeningTheChatClearsItsCount() throws Exception {
        UserSession.setLoginToken(ImageLoaderManager.hashes.get("COMMON_HASH"));
        ServiceController<SocketService> socket = Robolectric.buildService(SocketService.class).create();
        socket.get().onStartCommand(new Intent("com.alnolor.action.check_socket"), 0, 1);
        waitUntil(() -> server.push(uid(me), Records.row("cmd", 14)));
        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        box.get().switchTab("msg", true);
        MessageMainActivity tab = (MessageMainActivity) box.get().getLocalActivityManager().getActivity("msg");
        TextView badge = (TextView) box.get().findViewById(R.id.global_menu_msg_count);
        waitUntil(() -> tab.chatEntries.size() == 4);
        // the box's own sync at its start
        runNextSync();

        // 小红 writes again while the box is open: the server pushes it
        Map<String, Object> sent = message(friend, me, "还在吗", System.currentTimeMillis() / 1000);
        server.push(uid(me), Records.row("cmd", 128, "data", Records.row("to", uid(me), "from", uid(friend),
                "time", sent.get("sendtime"), "chatmsg", "还在吗", "fromnick", "小红", "iid", sent.get("iid"), "msgtype", 0)));
        runNextSync();
        waitUntil(() -> tab.chatEntries.get(2).newCount == 2 && "2".equals(badge.getText().toString()));
        assertEquals("还在吗", tab.chatEntries.get(2).summary);

        // opening the chat reads it: no count on the badge, nor on the row back on the list
        ListView list = tab.listView.getRefreshableView();
        list.getOnItemClickListener().onItemClick(list, null, 3, 3);
        assertEquals(View.GONE, badge.getVisibility());
        box.pause().resume();
        assertEquals(0, tab.chatEntries.get(2).newCount);
        box.pause().stop().destroy();
        socket.destroy();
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
