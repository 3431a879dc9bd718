package com.alnolor;

import static com.alnolor.ui.activity.login.AccountScreens.addUser;
import static com.alnolor.ui.activity.login.AccountScreens.click;
import static com.alnolor.ui.activity.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.DialogFragment;
import android.os.Looper;

import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The program as a whole: from the start, log in, then each tab of the main box and the add menu. */
@RunWith(RobolectricTestRunner.class)
public class WholeAppTest {

    @Test
    public void logInThenEachTabShowsItsDataAndTheAddMenuOpensTheEditor() throws Exception {
        StubServer server = FindScreens.startServer();
        try {
            UserSession.clear();
            Map<String, Object> me = addUser(server, "13900000009", "secret1");
            Map<String, Object> friend = FindScreens.user(server, "小红", 0, 1);
            FindScreens.befriend(server, me, friend);
            long now = System.currentTimeMillis() / 1000;
            server.records().insert("news", Records.row("uid", friend.get("uid"), "type", 100, "content", "小红的动态",
                    "pids", new ArrayList<String>(), "group_id", "1", "time", now, "status", 0));
            server.records().insert("messages", Records.row("iid", server.records().nextId(), "from", friend.get("uid"),
                    "to", me.get("uid"), "group_id", 0L, "msgtype", 0, "content", "在吗", "ext", Records.row(),
                    "sendtime", now, "lctime", 0L, "read", 0));

            StartApp.launch();
            StartApp.quit();
            Activity login = StartApp.launch();
            type(login, R.id.login_input_mobile, "13900000009");
            type(login, R.id.login_input_password, "secret1");
            click(login, R.id.login_btn_login);
            ActivityGroup box = (ActivityGroup) StartApp.follow(StartApp.next(RuntimeEnvironment.getApplication()));
            assertEquals("com.alnolor.ui.activity.MainBoxActivity", box.getClass().getName());

            int[] tabs = {R.id.global_menu_box_news, R.id.global_menu_box_msg, R.id.global_menu_box_find,
                    R.id.global_menu_box_center};
            String[] shown = {"小红的动态", "在吗", "添加好友", (String) me.get("nick")};
            for (int i = 0; i < tabs.length; i++) {
                click(box, tabs[i]);
                waitForText(box, shown[i]);
            }

            click(box, R.id.global_menu_button_add);
            DialogFragment menu = (DialogFragment) box.getFragmentManager().findFragmentByTag("MainAddDialog");
            menu.getDialog().findViewById(R.id.main_add_create_news).performClick();
            assertEquals("com.alnolor.ui.activity.news.AddNewNewsActivity",
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            StartApp.quit();
            FindScreens.stopServer(server);
        }
    }

    /** Lets the app run (its clock too, so the lists lay out) until the screen shows the text. */
    private static void waitForText(Activity box, String text) throws InterruptedException {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < 100 && !texts.contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            texts.clear();
            StartApp.collectTexts(box.getWindow().getDecorView(), texts);
        }
        if (!texts.contains(text)) {
            fail(text + " not in " + texts);
        }
    }
}
