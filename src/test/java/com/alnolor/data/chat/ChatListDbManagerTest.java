package com.alnolor.data.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The local chat store: unread counts, history pages and sessions. */
@RunWith(RobolectricTestRunner.class)
public class ChatListDbManagerTest {
    private static long nextUid = 500;
    private ChatListDbManager store;

    /** each test as a new user, so with an empty store of its own */
    @Before
    public void login() {
        UserInfoBean me = new UserInfoBean();
        me.uid = nextUid++;
        UserSession.saveUserInfo(me);
        store = ChatManager.getInstance();
    }

    /** A message received from a user (read 0 = unread), as the push handler stores it. */
    private ChatItem received(String from, String iid, int readState, int source) {
        ChatItem item = new ChatItem();
        item.setIid(iid);
        item.setDirection(1);
        item.setFromUid(from);
        item.setReadState(readState);
        item.setSourceType(source);
        item.setMimeType("text/plain");
        item.setContent("你好" + iid);
        item.setTime("1700000000000");
        item.setId((int) store.insertChatItem(item));
        return item;
    }

    @Test
    public void unreadCountsPerConversationAndInTotal() {
        ChatItem first = received("7", "1", 0, 1);
        received("7", "2", 0, 1);
        received("7", "3", 1, 1);
        received("8", "4", 0, 1);
        received("7", "5", 0, 0);
        ChatListItem synced = new ChatListItem();
        synced.oid = "9";
        synced.newCount = 3;
        store.saveChatItem(synced, "1700000000000");

        assertEquals(2, store.getUnreadCount("7", "", 0, 1));
        assertEquals(1, store.getUnreadCount("7", "", 0, 0));
        // unread messages of every conversation plus the server's counts of the synced ones
        assertEquals(7, store.getUnreadCount("unread_count"));

        first.setReadState(1);
        store.updateChatItem(first);
        assertEquals(1, store.getUnreadCount("7", "", 0, 1));
        assertEquals(6, store.getUnreadCount("unread_count"));
    }

    @Test
    public void historyComesInPagesOldestFirst() {
        for (int i = 1; i <= 25; i++) {
            received("7", "" + i, 1, 1);
        }
        received("8", "99", 1, 1);

        ArrayList<ChatItem> newest = store.queryHistory("7", 0, 20, 0, "7", -1);
        assertEquals(20, newest.size());
        assertEquals("6", newest.get(0).getIid());
        assertEquals("25", newest.get(19).getIid());

        ArrayList<ChatItem> older = store.queryHistory("7", newest.get(0).getId(), 20, 0, "7", -1);
        assertEquals(5, older.size());
        assertEquals("1", older.get(0).getIid());
        assertEquals(0, store.queryHistory("7", 0, 20, 0, "7", 0).size());
    }

    @Test
    public void messagesAreFoundByServerIdAndSessionsSavedOnce() {
        received("7", "42", 0, 1);
        assertEquals("你好42", store.findChatItem(42, 0).getContent());
        assertNull(store.findChatItem(42, 1));

        ChatListItem session = new ChatListItem();
        session.oid = "7";
        session.nick = "小红";
        store.saveChatItem(session, "1");
        session.content = "晚上好";
        store.saveChat(session, "2");
        store.updateLastMessage("7", "再见", "text/plain", "3", 0, "", 0);
        android.database.Cursor cursor = store.queryChatList("7", "", 0, 0);
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("再见", cursor.getString(cursor.getColumnIndexOrThrow("content")));
        cursor.close();
        assertEquals(1, store.countChats("7", "", 0, 1));
        store.deleteChats("7", "", 0, 1);
        assertEquals(0, store.countChats("7", "", 0, 1));
    }
}
