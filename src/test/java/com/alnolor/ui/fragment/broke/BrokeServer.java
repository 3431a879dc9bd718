package com.alnolor.ui.fragment.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** What the broke tests share: the stub server with users and tips in it, and a logged-in user. */
public final class BrokeServer {
    public final StubServer server;
    public final Map<String, Object> me;

    public BrokeServer() throws Exception {
        server = FindScreens.startServer();
        me = user("我", 1);
        logIn(me);
    }

    public void stop() {
        FindScreens.stopServer(server);
    }

    public Records records() {
        return server.records();
    }

    public Map<String, Object> user(String nick, int sex) {
        long uid = records().nextId();
        return records().insert("users", Records.row("uid", uid, "nick", nick, "sex", sex, "avatarUrl", "",
                "birthday", "1990-05-01", "star", "3"));
    }

    /** The app's session becomes this user's. */
    public void logIn(Map<String, Object> user) {
        Map<String, Object> session = server.login(user);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserSession.getInstance().uid = FindScreens.uid(user);
        UserSession.getInstance().nick = (String) user.get("nick");
        UserSession.getInstance().sex = (Integer) user.get("sex");
    }

    /** A tip as the server keeps it once published: one uploaded photo, the labels counted. */
    public Map<String, Object> tip(Map<String, Object> owner, String content, String... labels) {
        Object pid = records().insert("broke_photos", Records.row("uid", owner.get("uid"), "bytes", new byte[]{1})).get("id");
        for (String label : labels) {
            Map<String, Object> row = records().find("broke_labels", "title", label);
            if (row == null) {
                records().insert("broke_labels", Records.row("title", label, "count", 1));
            } else {
                row.put("count", ((Integer) row.get("count")) + 1);
            }
        }
        List<Object> photos = new ArrayList<Object>();
        photos.add(String.valueOf(pid));
        return records().insert("broke", Records.row("uid", owner.get("uid"), "content", content,
                "labels", new ArrayList<String>(Arrays.asList(labels)), "photos", photos,
                "time", System.currentTimeMillis() / 1000));
    }

    public static String id(Map<String, Object> row) {
        return String.valueOf(row.get("id"));
    }
}
