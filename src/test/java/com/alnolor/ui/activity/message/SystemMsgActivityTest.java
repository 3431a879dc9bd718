package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.message.MessageScreens.uid;
import static com.alnolor.ui.activity.message.MessageScreens.waitForToast;
import static com.alnolor.ui.activity.message.MessageScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** System messages: the unread ones page by page (they become read), then the read list. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest {
    private StubServer server;
    private Map<String, Object> me;
    private Map<String, Object> other;

    @Before
    public void setUp() throws Exception {
        server = MessageScreens.startServer();
        me = MessageScreens.user(server, "小明", 1);
        other = MessageScreens.user(server, "小红", 0);
        MessageScreens.logIn(server, me);
        for (int i = 0; i < 25; i++) {
            server.records().insert("system_messages", Records.row("uid", uid(me), "from_uid", uid(other),
                    "type", 1, "content", "申请加入群“家人”" + i, "group_id", 1, "time", 1700000000L + i, "read", 0));
        }
    }

    @After
    public void tearDown() {
        MessageScreens.stopServer(server);
    }

    @Test
    public void unreadMessagesPageUntilNoneThenShowInTheReadList() throws Exception {
        final SystemMsgActivity unread = Robolectric.buildActivity(SystemMsgActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unread.messages.size() == 20;
            }
        });
        // newest first; the sender is the one who applied
        assertEquals("申请加入群“家人”24", unread.messages.get(0).content);
        assertEquals("小红", unread.messages.get(0).nick);

        unread.refreshMessages();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return unread.messages.size() == 25;
            }
        });
        unread.refreshMessages();
        waitForToast("没有更多消息了");
        assertEquals(25, unread.messages.size());

        final SystemReadMsgActivity read = Robolectric.buildActivity(SystemReadMsgActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return read.messages.size() == 20;
            }
        });
        read.loadMessages();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return read.messages.size() == 25;
            }
        });
        assertEquals(3, read.pageIndex);
    }
}
