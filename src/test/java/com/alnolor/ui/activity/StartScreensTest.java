package com.alnolor.ui.activity;

import static com.alnolor.ui.activity.find.FindScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.api.FormQueryRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.config.ActionNames;
import com.alnolor.data.cache.MessageCache;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.message.handler.MessageHandler;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.web.CommonWebActivity;
import com.alnolor.utils.NotificationHelper;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The start as Android runs it (launcher from the manifest, then the screens it opens), against the
 * stub server. Screens are named by class name, so this compiles while some screens are still out
 * of the build.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest extends FindScreens.ClassServer {
    @Before
    public void freshSession() {
        // the session's statics outlive a test's application
        UserSession.clear();
    }

    @After
    public void endRun() {
        StartApp.quit();
    }

    @Test
    public void firstRunShowsTheGuide() throws Exception {
        Activity guide = StartApp.launch();
        assertEquals("com.alnolor.ui.activity.GuideActivity", guide.getClass().getName());
        // the last page's register button
        ((ViewPager) guide.findViewById(R.id.vpMain)).setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        guide.findViewById(R.id.guide_btn_register).performClick();
        assertEquals("com.alnolor.ui.activity.register.RegisterActivity",
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNetworkChangeStartsThePushService() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.alnolor.service.SocketService",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void nextStartShowsLogin() throws Exception {
        StartApp.launch();
        StartApp.quit();
        assertEquals("com.alnolor.ui.activity.login.LoginActivity", StartApp.launch().getClass().getName());
    }

    @Test
    public void loggedInUserReachesTheMainBoxAndEachTabOpensItsScreen() throws Exception {
        StartApp.launch();
        StartApp.quit();
        register("13900000001");

        Activity main = StartApp.launch();
        assertEquals("com.alnolor.ui.activity.MainBoxActivity", main.getClass().getName());
        ActivityGroup box = (ActivityGroup) main;
        assertEquals("com.alnolor.ui.activity.news.NewsMainActivity",
                box.getLocalActivityManager().getCurrentActivity().getClass().getName());

        int[] buttons = {R.id.global_menu_box_msg, R.id.global_menu_box_find, R.id.global_menu_box_center,
                R.id.global_menu_box_news};
        String[] screens = {"com.alnolor.ui.activity.message.MessageMainActivity",
                "com.alnolor.ui.activity.find.FindActivity", "com.alnolor.ui.activity.center.ProfileMainActivity",
                "com.alnolor.ui.activity.news.NewsMainActivity"};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Activity shown = box.getLocalActivityManager().getCurrentActivity();
            assertEquals(screens[i], shown.getClass().getName());
            // the tab screen reaches its host as Android hands it over
            assertEquals(main, shown.getParent());
        }

        // the unread count that the chat list sends shows on the messages tab
        main.sendBroadcast(new Intent(ActionNames.ACTION_UNREAD_MSG_COUNT).putExtra("count", 120));
        shadowOf(Looper.getMainLooper()).idle();
        TextView badge = (TextView) main.findViewById(R.id.global_menu_msg_count);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("99+", badge.getText().toString());
    }

    @Test
    public void aTappedNoticeOpensTheMainBoxWithItsContent() throws Exception {
        StartApp.prepare(RuntimeEnvironment.getApplication());
        register("13900000003");
        NotificationHelper.dispatchMessage((MessageHandler) MessageCache.getInstance()
                .getMessage("{\"cmd\":323,\"content\":\"公告\",\"popcontent\":\"今晚维护\"}"));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Intent tapped = shadowOf(shadowOf(manager).getNotification(323).contentIntent).getSavedIntent();

        assertEquals("com.alnolor.ui.activity.MainBoxActivity", StartApp.follow(tapped).getClass().getName());
        List<String> texts = new ArrayList<String>();
        StartApp.collectTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("今晚维护"));
    }

    @Test
    public void loggedInUserSeesTheServersAdBeforeTheMainBox() throws Exception {
        Map<String, Object> ad = adOnServer("13900000002", "3");
        try {
            StartApp.launch();
            assertEquals(Arrays.asList("com.alnolor.ui.activity.SplashActivity",
                    "com.alnolor.ui.activity.AdvertisementActivity", "com.alnolor.ui.activity.MainBoxActivity"),
                    StartApp.visited);
        } finally {
            server.records().remove("ads", ad);
        }
    }

    @Test
    public void aTappedAdOpensItsPageUnderTheAdsTitleOverTheMainBox() throws Exception {
        Map<String, Object> ad = adOnServer("13900000004", "30");
        try {
            // the ad stays 30 s
            Activity screen = StartApp.launch();
            screen.findViewById(R.id.ad_img).performClick();
            // the last screen started comes first
            Intent web = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainBoxActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, web).setup().get();
            assertEquals("春季活动", page.titleCenter.getText().toString());
            assertEquals("http://127.0.0.1:1/act", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        } finally {
            server.records().remove("ads", ad);
        }
    }

    /** A user logged in after the first run, and the server's ad, its picture cached from an earlier start. */
    private static Map<String, Object> adOnServer(String mobile, String interval) throws Exception {
        StartApp.launch();
        StartApp.quit();
        register(mobile);
        Map<String, Object> ad = server.records().insert("ads", Records.row("pic_url", "http://127.0.0.1:1/ad/spring.png",
                "skip_url", "http://127.0.0.1:1/act", "interval", interval, "ads_title", "春季活动"));
        FileOutputStream picture = new FileOutputStream(StorageManager.getInstance().getPathConfig().getCacheDir() + "spring.png");
        picture.write(new byte[]{1, 2, 3});
        picture.close();
        return ad;
    }

    @Test
    public void adWithoutImageStartsTheMainBoxOnce() throws Exception {
        Class<? extends Activity> ad = Class.forName("com.alnolor.ui.activity.AdvertisementActivity").asSubclass(Activity.class);
        Robolectric.buildActivity(ad, new Intent(RuntimeEnvironment.getApplication(), ad).putExtra("time", 1)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent first = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alnolor.ui.activity.MainBoxActivity", first.getComponent().getClassName());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Registers a user through the app's own requests, which keep the session as logging in does. */
    private static void register(String mobile) throws Exception {
        final List<Object> replies = new ArrayList<Object>();
        new FormQueryRequest(new ImageLoaderManager.ResponseListener() {
            @Override
            public void onResponse(int type, Object response) {
                replies.add(response);
            }

            @Override
            public void onError(int type, HashMap<String, Object> error) {
                replies.add(error);
            }
        }).queryForm("{\"mobile\":\"" + mobile + "\"}");
        waitFor(replies, 1);
        String code = (String) server.records().find("check_codes", "mobile", mobile).get("code");

        final List<Message> messages = new ArrayList<Message>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(Message.obtain(msg));
            }
        };
        ServerRequests.requestWithForm("{\"nick\":\"小明\",\"mobile\":\"" + mobile + "\",\"mobile_code\":\"" + code
                + "\",\"password\":\"secret1\",\"sex\":1,\"marriage\":1}", "", handler, RuntimeEnvironment.getApplication());
        waitFor(messages, 1);
        assertEquals(118, messages.get(0).what);
    }
}
