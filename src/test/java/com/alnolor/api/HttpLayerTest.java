package com.alnolor.api;

import static com.alnolor.ui.activity.find.FindScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.message.model.UserBean;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** Both request paths against the stub server: request classes and ServerRequests' numbered requests. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest extends FindScreens.ClassServer {
    /** Records what reaches a listener and whether it came on the main thread. */
    static class Listener implements ImageLoaderManager.ResponseListener {
        final List<Object> replies = new ArrayList<Object>();
        boolean onMainThread = true;

        @Override
        public void onResponse(int type, Object response) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            replies.add(response);
        }

        @Override
        public void onError(int type, HashMap<String, Object> error) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            replies.add(error);
        }
    }

    /** Records the messages a screen's Handler gets. */
    static class Recorder extends Handler {
        final List<Message> messages = new ArrayList<Message>();
        boolean onMainThread = true;

        Recorder() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            onMainThread &= Looper.myLooper() == Looper.getMainLooper();
            messages.add(Message.obtain(msg));
        }
    }

    @Test
    public void requestClassGetsTheServersReplyOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Listener listener = new Listener();

        new FormQueryRequest(listener).queryForm("{\"mobile\":\"13800000001\"}").execute(context);
        waitFor(listener.replies, 1);
        assertEquals(1, ((HttpResponse) listener.replies.get(0)).code);
        assertNotNull(server.records().find("check_codes", "mobile", "13800000001"));

        // a wrong code is refused by the server: the listener reads code and message
        new FormSubmitRequest(listener).submitForm("{\"mobile\":\"13800000001\",\"mobile_code\":\"x\"}");
        waitFor(listener.replies, 2);
        HttpResponse refused = (HttpResponse) listener.replies.get(1);
        assertEquals(-3, refused.code);
        assertEquals("验证码错误", refused.message);
        assertTrue(listener.onMainThread);
    }

    @Test
    public void unreachableServerReachesTheListenerAsError() throws Exception {
        ServerSocket socket = new ServerSocket(0);
        int closedPort = socket.getLocalPort();
        socket.close();
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:" + closedPort);
        try {
            Listener listener = new Listener();
            new FormQueryRequest(listener).queryForm("{\"mobile\":\"13800000002\"}");
            waitFor(listener.replies, 1);
            HashMap<?, ?> error = (HashMap<?, ?>) listener.replies.get(0);
            assertEquals(ImageLoaderManager.ERROR_NETWORK, error.get("error"));
        } finally {
            System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        }
    }

    @Test
    public void registerAndLoginThroughServerRequests() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String mobile = "13800000003";
        Listener listener = new Listener();
        new FormQueryRequest(listener).queryForm("{\"mobile\":\"" + mobile + "\"}");
        waitFor(listener.replies, 1);
        String code = (String) server.records().find("check_codes", "mobile", mobile).get("code");

        Recorder handler = new Recorder();
        ServerRequests.requestWithForm("{\"nick\":\"小明\",\"mobile\":\"" + mobile + "\",\"mobile_code\":\"" + code
                + "\",\"password\":\"secret1\",\"sex\":1,\"marriage\":1}", "", handler, context);
        waitFor(handler.messages, 1);
        assertEquals(118, handler.messages.get(0).what);
        assertNotNull(handler.messages.get(0).obj);
        Object uid = server.records().find("users", "mobile", mobile).get("uid");
        assertEquals(String.valueOf(uid), UserSession.getUid());

        // the server refuses a wrong password: obj null, arg1 the server's code
        ServerRequests.requestPair106(mobile, "wrong-password", handler, context);
        waitFor(handler.messages, 2);
        assertEquals(106, handler.messages.get(1).what);
        assertNull(handler.messages.get(1).obj);
        assertEquals(-1, handler.messages.get(1).arg1);

        // logged in: the user is ready (101) and the session's hashes are kept for later requests
        ServerRequests.requestPair106(mobile, "secret1", handler, context);
        waitFor(handler.messages, 3);
        assertEquals(101, handler.messages.get(2).what);
        assertEquals("小明", ((UserBean) handler.messages.get(2).obj).user.nick);
        assertEquals(server.records().find("sessions", "uid", uid).get("common_hash"),
                ImageLoaderManager.hashes.get("COMMON_HASH"));
        assertTrue(handler.onMainThread);
    }
}
