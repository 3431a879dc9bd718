package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnolor.api.ServerRequests;
import com.alnolor.stubserver.Records;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The rules the friend screens rest on: what the counts count, paging the friend book. */
@RunWith(RobolectricTestRunner.class)
public class FriendRulesTest extends FindScreens.LoggedIn {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Message> replies = new ArrayList<Message>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(Message.obtain(msg));
        }
    };

    @Before
    public void setUp() throws Exception {
        Map<String, Object> friend = user(server, "老王", 1, 3);
        Map<String, Object> common = user(server, "老李", 1, 3);
        befriend(server, me, friend);
        befriend(server, me, common);
        befriend(server, friend, common);
        befriend(server, friend, user(server, "小美", 0, 1));
        server.records().insert("contacts", Records.row("uid", me.get("uid"), "mobile", "13900001111", "name", "张三"));
        server.records().insert("contacts", Records.row("uid", me.get("uid"), "mobile", friend.get("mobile"), "name", "王哥"));
    }

    private Message next() throws Exception {
        final int size = replies.size();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return replies.size() > size;
            }
        });
        return replies.get(size);
    }

    @Test
    public void countsAndTheFriendBookPages() throws Exception {
        String uid = me.get("uid").toString();
        ServerRequests.requestCode166(uid, 1, 1, handler, context);
        Message friends = next();
        assertEquals("2", friends.obj);
        assertEquals(1, friends.arg1);
        // flag 0 adds the contacts who are not friends (王哥 is a friend already)
        ServerRequests.requestCode166(uid, 1, 0, handler, context);
        Message book = next();
        assertEquals("3", book.obj);
        assertEquals(0, book.arg1);
        // second degree: neither me nor my friends
        ServerRequests.requestCode166(uid, 2, 1, handler, context);
        assertEquals("1", next().obj);

        ServerRequests.requestCode162Flagged(uid, handler, context, 2, 2, 20, 0, false);
        JSONArray last = new JSONArray((String) next().obj);
        assertEquals(1, last.length());
        assertEquals("张三", last.getJSONObject(0).getString("nick"));
        assertEquals(0, last.getJSONObject(0).getInt("registered"));
    }
}
