package com.alnolor.ui.fragment.news;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.Callable;

/** What the news tests share: the stub server with users and posts in it, and a logged-in user. */
public final class NewsServer {
    public final StubServer server;
    public final Map<String, Object> me;

    public NewsServer() throws Exception {
        server = FindScreens.startServer();
        me = user("我", 1, 1);
        logIn(me);
    }

    public void stop() {
        FindScreens.stopServer(server);
    }

    public Records records() {
        return server.records();
    }

    /** marriage 1 is single */
    public Map<String, Object> user(String nick, int sex, int marriage) {
        long uid = records().nextId();
        return records().insert("users", Records.row("uid", uid, "nick", nick, "sex", sex, "marriage", marriage,
                "avatarUrl", ""));
    }

    /** The app's session becomes this user's; one friend, so the home feed loads from the server. */
    public void logIn(Map<String, Object> user) {
        Map<String, Object> session = server.login(user);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserInfoBean bean = new UserInfoBean();
        bean.uid = FindScreens.uid(user);
        bean.nick = (String) user.get("nick");
        bean.friendCount = 1;
        UserSession.saveUserInfo(bean);
    }

    public void befriend(Map<String, Object> a, Map<String, Object> b) {
        FindScreens.befriend(server, a, b);
    }

    /** A post as the server keeps it once published (text, or photos when pids are given). */
    public Map<String, Object> post(Map<String, Object> author, String content, String... pids) {
        return records().insert("news", Records.row("uid", author.get("uid"), "type", pids.length > 0 ? 101 : 100,
                "content", content, "pids", new ArrayList<String>(Arrays.asList(pids)), "group_id", "1",
                "time", System.currentTimeMillis() / 1000, "status", 0));
    }

    /**
     * Lets the main looper (and its clock, for the pull-to-refresh animation) and the network run
     * until the condition holds (10 s at most).
     */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    public static int id(Map<String, Object> row) {
        return ((Long) row.get("id")).intValue();
    }
}
