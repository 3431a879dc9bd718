package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** System messages: the unread ones page by page (they become read), then the read list. */
@RunWith(RobolectricTestRunner.class)
public class SystemMsgActivityTest extends FindScreens.WithServer {
    private Map<String, Object> me;
    private Map<String, Object> other;

    @Before
    public void setUp() throws Exception {
        me = FindScreens.user(server, "小明", 1);
        other = FindScreens.user(server, "小红", 0);
        FindScreens.logIn(server, me);
        for (int i = 0; i < 25; i++) {
            server.records().insert("system_messages", Records.row("uid", uid(me), "from_uid", uid(other),
                    "type", 1, "content", "申请加入群“家人”" + i, "group_id", 1, "time", 1700000000L + i, "read", 0));
        }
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
