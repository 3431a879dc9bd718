package com.alnolor.service;

import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.SocketManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.utils.MsgWarmSettings;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.Map;

/** The push socket: log in after the app's login, keep alive, reconnect when told or after an error, and receive a chat message. */
@RunWith(RobolectricTestRunner.class)
public class SocketServiceTest extends FindScreens.WithServer {
    private ServiceController<SocketService> controller;
    private Map<String, Object> peerSession;
    private Map<String, Object> mySession;

    @Before
    public void setUp() throws Exception {
        Map<String, Object> me = server.records().insert("users", Records.row("uid", 9001L, "nick", "小明", "avatarUrl", ""));
        Map<String, Object> peer = server.records().insert("users", Records.row("uid", 9002L, "nick", "小红", "avatarUrl", "", "sex", 0));
        peerSession = server.login(peer);
        mySession = server.login(me);
        ImageLoaderManager.saveHashes((String) mySession.get("common_hash"), (String) mySession.get("hash"));
        UserInfoBean bean = new UserInfoBean();
        bean.uid = 9001;
        UserSession.saveUserInfo(bean);
        UserSession.setLoginToken((String) mySession.get("common_hash"));
        controller = Robolectric.buildService(SocketService.class).create();
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    /** The service's alarm: connect when not connected, else the heartbeat. */
    private void alarm() {
        controller.get().onStartCommand(new Intent("com.alnolor.action.check_socket"), 0, 1);
    }

    @Test
    public void connectsLogsInKeepsAliveAndReconnectsWhenTold() throws Exception {
        final SocketService service = controller.get();
        alarm();
        // logged in: the server can reach this user, and the login line went out (heartbeats on)
        waitUntil(() -> server.push(9001, Records.row("cmd", 14)));
        waitUntil(() -> service.heartbeat);
        alarm();
        assertTrue(SocketManager.getInstance().isConnected());

        server.push(9001, Records.row("cmd", 55, "host", "localhost"));
        waitUntil(() -> "localhost".equals(service.host) && SocketManager.getInstance().isConnected());
        waitUntil(() -> server.push(9001, Records.row("cmd", 14)));
    }

    @Test
    public void reconnectsAfterAnError() throws Exception {
        int port = server.port();
        server.stop();
        alarm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(SocketManager.getInstance().isConnected());

        // the server is back: the retry five seconds after the error logs in again
        server = StubServer.start(port);
        Map<String, Object> me = server.records().insert("users", Records.row("uid", 9001L, "nick", "小明", "avatarUrl", ""));
        mySession = server.login(me);
        ImageLoaderManager.saveHashes((String) mySession.get("common_hash"), (String) mySession.get("hash"));
        UserSession.setLoginToken((String) mySession.get("common_hash"));
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return server.push(9001, Records.row("cmd", 14));
        });
    }

    @Test
    public void aMessageForAClosedChatIsStoredCountedAndNotified() throws Exception {
        MsgWarmSettings.setVoiceEnabled(false);
        alarm();
        waitUntil(() -> server.push(9001, Records.row("cmd", 14)));

        // the other user sends a message through the server
        Context context = RuntimeEnvironment.getApplication();
        ImageLoaderManager.saveHashes((String) peerSession.get("common_hash"), (String) peerSession.get("hash"));
        ServerRequests.requestCode134(context, new Handler(Looper.getMainLooper()),
                "{\"touid\":\"9001\",\"text\":\"在吗\",\"mode\":0,\"love\":0}", 1L);
        waitUntil(() -> server.records().all("messages").size() == 1);
        ImageLoaderManager.saveHashes((String) mySession.get("common_hash"), (String) mySession.get("hash"));

        waitUntil(() -> ChatManager.getInstance().getUnreadCount("9002", "", 0, 1) == 1);
        assertEquals("在吗", ChatManager.getInstance().findChatItem(
                ((Number) server.records().all("messages").get(0).get("iid")).longValue(), 0).getContent());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        waitUntil(() -> shadowOf(manager).getNotification(128) != null);
        Notification notification = shadowOf(manager).getNotification(128);
        // sound off in the message-warm settings: it only vibrates
        assertEquals(Notification.DEFAULT_VIBRATE, notification.defaults);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ChatMainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9002", open.getStringExtra("oid"));
        assertEquals(1, open.getIntExtra("mode", 0));
    }
}
