package com.alnolor.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alnolor.StartApp;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.data.cache.MessageCache;
import com.alnolor.message.handler.MessageHandler;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.activity.message.SystemMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Push notices: each cmd's notification opens the screen the cmd names; 331 logs the user out. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    private Intent notify(String json, int id) throws Exception {
        NotificationHelper.dispatchMessage((MessageHandler) MessageCache.getInstance().getMessage(json));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(manager).getNotification(id) == null) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no notification " + id);
            }
            Thread.sleep(10);
        }
        Notification notification = shadowOf(manager).getNotification(id);
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    @Test
    public void eachNoticeOpensTheScreenItsCmdNames() throws Exception {
        Intent chat = notify("{\"cmd\":301,\"from\":9002,\"fromnick\":\"小红\",\"content\":\"你好\"}", 301);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("9002", chat.getStringExtra("oid"));
        assertEquals("小红", chat.getStringExtra("nick"));

        // 304 shares 302's notification
        Intent group = notify("{\"cmd\":304,\"group_id\":12,\"fromnick\":\"周末群\",\"content\":\"有新消息\"}", 302);
        assertEquals(ChatMainActivity.class.getName(), group.getComponent().getClassName());
        assertEquals(12, group.getIntExtra("group_id", 0));

        Intent system = notify("{\"cmd\":306,\"content\":\"有人申请加入群组\"}", 306);
        assertEquals(SystemMsgActivity.class.getName(), system.getComponent().getClassName());

        Intent pop = notify("{\"cmd\":323,\"content\":\"公告\",\"popcontent\":\"今晚维护\"}", 323);
        assertEquals(MainBoxActivity.class.getName(), pop.getComponent().getClassName());
        assertEquals("今晚维护", pop.getStringExtra("popcontent"));
        assertEquals(323, pop.getIntExtra("cmd", 0));
    }

    @Test
    public void beingLoggedInElsewhereLogsTheUserOutWithoutANotification() throws Exception {
        StubServer server = FindScreens.startServer();
        try {
            Application app = RuntimeEnvironment.getApplication();
            UserInfoBean me = new UserInfoBean();
            me.uid = 9001;
            UserSession.saveUserInfo(me);
            UserSession.setLoginState(true);
            StartApp.prepare(app);
            MainBoxActivity box = Robolectric.buildActivity(MainBoxActivity.class).setup().get();
            shadowOf(app).clearNextStartedActivities();

            NotificationHelper.dispatchMessage((MessageHandler) MessageCache.getInstance()
                    .getMessage("{\"cmd\":331,\"from\":9001,\"content\":\"你的账号在另一台设备登录\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(box.isFinishing());
            assertNull(UserSession.getUserInfo());
            assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            assertNull(shadowOf(manager).getNotification(331));
        } finally {
            FindScreens.stopServer(server);
        }
    }
}
