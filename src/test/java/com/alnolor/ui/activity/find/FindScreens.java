package com.alnolor.ui.activity.find;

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

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** What the screens' tests share: a logged-in user on the stub server, friends, waiting, dialogs, toasts. */
public final class FindScreens {

    private FindScreens() {
    }

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        return server;
    }

    public static void stopServer(StubServer server) {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

    /** Extended by a test class whose tests share one stub server. */
    public abstract static class ClassServer {
        protected static StubServer server;

        @BeforeClass
        public static void startClassServer() throws Exception {
            server = startServer();
        }

        @AfterClass
        public static void stopClassServer() {
            stopServer(server);
        }
    }

    /** Extended by a test class whose tests each have their own stub server. */
    public abstract static class WithServer {
        protected StubServer server;

        @Before
        public void startTheServer() throws Exception {
            server = startServer();
        }

        @After
        public void stopTheServer() {
            stopServer(server);
        }
    }

    /** Extended by a test class whose tests each have their own stub server and "我" logged in on it. */
    public abstract static class LoggedIn extends WithServer {
        protected Map<String, Object> me;

        @Before
        public void logInAsMe() {
            me = user(server, "我", 1, 1);
            logIn(server, me);
        }
    }

    /** A user of the server: sex 0 female / 1 male, marriage 1 single. */
    public static Map<String, Object> user(StubServer server, String nick, int sex, int marriage) {
        long uid = server.records().nextId();
        return server.records().insert("users", Records.row("uid", uid, "nick", nick, "mobile", "139" + (10000000 + uid),
                "sex", sex, "marriage", marriage, "avatarUrl", ""));
    }

    /** A single user of the server. */
    public static Map<String, Object> user(StubServer server, String nick, int sex) {
        return user(server, nick, sex, 1);
    }

    public static long uid(Map<String, Object> user) {
        return (Long) user.get("uid");
    }

    public static void befriend(StubServer server, Map<String, Object> a, Map<String, Object> b) {
        server.records().insert("friends", Records.row("uid", a.get("uid"), "friend_uid", b.get("uid")));
        server.records().insert("friends", Records.row("uid", b.get("uid"), "friend_uid", a.get("uid")));
    }

    /** Logs the user in as the app does after login: session hashes and the current user. */
    public static void logIn(StubServer server, Map<String, Object> user) {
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network run until the condition holds (10 s at most). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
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

    /** Waits until the screen says the network failed, or the condition (the wrong outcome) holds. */
    public static void waitUntilFailedOr(Activity activity, Callable<Boolean> wrong) throws Exception {
        String error = activity.getString(R.string.network_error);
        waitUntil(() -> error.equals(lastToast()) || wrong.call());
        Thread.sleep(200);
        idle();
    }

    /** Waits until the list holds that many items. */
    public static void waitFor(List<?> list, int size) throws Exception {
        waitUntil(() -> list.size() >= size);
    }

    public static Intent nextStarted(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(activity).peekNextStartedActivity() != null;
            }
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the last toast (ToastUtils shows its own view). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tvForToast)).getText().toString();
    }

    public static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(lastToast());
            }
        });
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses OK on the confirm dialog that is showing. */
    public static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_alert_ok).performClick();
    }
}
