package com.alnolor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.api.FormQueryRequest;
import com.alnolor.api.ServerRequests;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
public class StartScreensTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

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
        assertEquals("com.alnolor.ui.activity.GuideActivity", StartApp.launch().getClass().getName());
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
    }

    @Test
    public void loggedInUserSeesTheServersAdBeforeTheMainBox() throws Exception {
        StartApp.launch();
        StartApp.quit();
        register("13900000002");
        Map<String, Object> ad = server.records().insert("ads", Records.row("pic_url", "http://127.0.0.1:1/ad/spring.png",
                "skip_url", "http://127.0.0.1:1/act", "interval", "3"));
        try {
            // the picture is cached from an earlier start
            FileOutputStream picture = new FileOutputStream(
                    StorageManager.getInstance().getPathConfig().getCacheDir() + "spring.png");
            picture.write(new byte[]{1, 2, 3});
            picture.close();

            StartApp.launch();
            assertEquals(Arrays.asList("com.alnolor.ui.activity.SplashActivity",
                    "com.alnolor.ui.activity.AdvertisementActivity", "com.alnolor.ui.activity.MainBoxActivity"),
                    StartApp.visited);
        } finally {
            server.records().remove("ads", ad);
        }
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

    private static void waitFor(List<?> list, int size) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (list.size() < size) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no reply");
            }
            Thread.sleep(10);
        }
    }
}
