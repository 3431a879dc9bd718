package com.alnolor.ui.activity.message;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alnolor.R;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.utils.UserSession;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.Callable;

/** What the message screens' tests share: the stub server, users, logging in, waiting, dialogs, toasts. */
final class MessageScreens {

    private MessageScreens() {
    }

    static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        return server;
    }

    static void stopServer(StubServer server) {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

    static Map<String, Object> user(StubServer server, String nick, int sex) {
        long uid = server.records().nextId();
        return server.records().insert("users", Records.row("uid", uid, "nick", nick, "mobile", "139" + (10000000 + uid),
                "sex", sex, "marriage", 1, "avatarUrl", ""));
    }

    static void befriend(StubServer server, Map<String, Object> a, Map<String, Object> b) {
        server.records().insert("friends", Records.row("uid", a.get("uid"), "friend_uid", b.get("uid")));
        server.records().insert("friends", Records.row("uid", b.get("uid"), "friend_uid", a.get("uid")));
    }

    /** Logs the user in as the app does after login: session hashes and the current user. */
    static void logIn(StubServer server, Map<String, Object> user) {
        Map<String, Object> session = server.login(user);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserInfoBean bean = new UserInfoBean();
        bean.uid = (Long) user.get("uid");
        bean.nick = (String) user.get("nick");
        bean.sex = (Integer) user.get("sex");
        bean.avatarUrl = (String) user.get("avatarUrl");
        UserSession.saveUserInfo(bean);
        UserSession.setLoginState(true);
    }

    static long uid(Map<String, Object> user) {
        return (Long) user.get("uid");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(10);
        }
    }

    static Intent nextStarted(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Presses OK on the confirm dialog that is showing. */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_alert_ok).performClick();
    }

    /** The text of the last toast (ToastUtils shows its own view). */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvForToast)).getText().toString();
    }

    static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }
}
