package com.alnolor.ui.dialog;

import static com.alnolor.ui.activity.login.AccountScreens.lastToast;
import static com.alnolor.ui.activity.login.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.NewsMainFFriendsBean;
import com.alnolor.data.beans.NewsMainFriendsBean;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The cards the friends map shows for a user: open the profile, add a friend (185). */
@RunWith(RobolectricTestRunner.class)
public class ProfileMapDialogsTest {
    private StubServer server;
    private Map<String, Object> me;
    private Activity activity;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
        me = user(0);
        Map<String, Object> session = server.login(me);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserSession.getInstance().uid = (Long) me.get("uid");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stop() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

    private Map<String, Object> user(int allowAdd) {
        long uid = server.records().nextId();
        return server.records().insert("users", Records.row("uid", uid, "nick", "用户" + uid, "sex", 1,
                "avatarUrl", "", "allow_add_with_chat", allowAdd));
    }

    private ProfileMapOtherUserDialog showCard(Map<String, Object> user, int allowAdd) {
        NewsMainFFriendsBean bean = new NewsMainFFriendsBean();
        bean.setUid((Long) user.get("uid"));
        bean.setNick((String) user.get("nick"));
        bean.setSex(1);
        bean.setAllow_add_with_chat(allowAdd);
        ProfileMapOtherUserDialog card = new ProfileMapOtherUserDialog(activity, R.style.dialog).setCurrentUser(bean);
        card.show();
        return card;
    }

    @Test
    public void anotherUsersCardOpensTheProfileAndSendsAFriendRequest() throws Exception {
        final Map<String, Object> other = user(0);
        final ProfileMapOtherUserDialog card = showCard(other, 0);
        assertEquals(other.get("nick"), ((TextView) card.findViewById(R.id.map_other_user_nick)).getText().toString());

        card.findViewById(R.id.map_other_user_more).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(other.get("uid"), intent.getLongExtra("uid", 0));
        assertTrue(card.isShowing());

        card.findViewById(R.id.map_other_user_add_friends).performClick();
        waitUntil(() -> !card.isShowing());
        assertEquals("好友申请已发送，等待对方接受", lastToast());
        Map<String, Object> request = server.records().find("friend_requests", "uid", me.get("uid"));
        assertEquals(other.get("uid"), request.get("friend_uid"));
        assertEquals(0, request.get("status"));
    }

    @Test
    public void aUserWhoForbidsItGetsNoFriendRequest() throws Exception {
        ProfileMapOtherUserDialog card = showCard(user(2), 2);
        assertFalse(card.findViewById(R.id.map_other_user_add_friends).isEnabled());
        card.findViewById(R.id.map_other_user_add_friends).performClick();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(card.isShowing());
        assertTrue(server.records().all("friend_requests").isEmpty());

        // the card was older than the user's setting: the server refuses and says why
        final ProfileMapOtherUserDialog stale = showCard(user(2), 0);
        stale.findViewById(R.id.map_other_user_add_friends).performClick();
        waitUntil(() -> !stale.isShowing());
        assertEquals("添加失败：对方不允许加好友", lastToast());
        assertTrue(server.records().all("friend_requests").isEmpty());
    }

    @Test
    public void myOwnCardsAvatarOpensTheProfile() {
        NewsMainFriendsBean bean = new NewsMainFriendsBean();
        bean.setUid(4242);
        bean.setSex(0);
        bean.setNick("小红");
        ProfileMapUserDialog card = new ProfileMapUserDialog(activity).setCurrentUser(bean);
        assertEquals("小红", ((TextView) card.getContentView().findViewById(R.id.map_user_nick)).getText().toString());
        card.getContentView().findViewById(R.id.map_user_avatar).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4242, intent.getLongExtra("uid", 0));
    }
}
