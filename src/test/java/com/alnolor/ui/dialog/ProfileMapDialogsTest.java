package com.alnolor.ui.dialog;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.find.MyFriendsActivity;
import com.alnolor.ui.fragment.find.FriendsMapFragment;
import com.alnolor.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/**
 * The cards of my friends map: a friend's friend (location, profile, add friend) and my friend
 * (location, profile).
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileMapDialogsTest extends FindScreens.LoggedIn {
    private Map<String, Object> hong;

    @Before
    public void logInWithAFriend() throws Exception {
        hong = user(server, "小红", 0, 1);
        befriend(server, me, hong);
        UserSession.getInstance().friendCount = 1;
    }

    /** My friend's page of the map, loaded; answers the view of the slot. */
    private View mapSlot(final int slot) throws Exception {
        MyFriendsActivity activity = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
        final View page = ((FriendsMapFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.my_friends_fragment)).getView();
        final String name = (slot == 0 ? "news_main_friends_0" : "news_main_friends_nick_0") + slot;
        final int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        waitUntil(() -> page.findViewById(id) != null && page.findViewById(id).hasOnClickListeners());
        return page.findViewById(id);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aFriendsFriendsCardOpensTheProfileAndSendsAFriendRequest() throws Exception {
        Map<String, Object> other = user(server, "小刚", 1, 1);
        other.put("live_location", "12");
        other.put("live_sublocation", "1201");
        befriend(server, hong, other);
        mapSlot(1).performClick();
        final ProfileMapOtherUserDialog card = (ProfileMapOtherUserDialog) ShadowDialog.getLatestDialog();
        assertEquals("小刚", text(card.getWindow().getDecorView(), R.id.map_other_user_nick));
        assertEquals("天津", text(card.getWindow().getDecorView(), R.id.map_other_user_location));

        card.findViewById(R.id.map_other_user_more).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
        Map<String, Object> other = user(server, "小刚", 1, 1);
        other.put("allow_add_with_chat", 2);
        befriend(server, hong, other);
        View slot = mapSlot(1);
        slot.performClick();
        ProfileMapOtherUserDialog card = (ProfileMapOtherUserDialog) ShadowDialog.getLatestDialog();
        assertFalse(card.findViewById(R.id.map_other_user_add_friends).isEnabled());
        card.dismiss();

        // the map was older than the user's setting: the server refuses and says why
        other.put("allow_add_with_chat", 0);
        View fresh = mapSlot(1);
        other.put("allow_add_with_chat", 2);
        fresh.performClick();
        final ProfileMapOtherUserDialog stale = (ProfileMapOtherUserDialog) ShadowDialog.getLatestDialog();
        stale.findViewById(R.id.map_other_user_add_friends).performClick();
        waitUntil(() -> !stale.isShowing());
        assertEquals("添加失败：对方不允许加好友", lastToast());
        assertTrue(server.records().all("friend_requests").isEmpty());
    }

    @Test
    public void myFriendsCardsAvatarOpensTheProfile() throws Exception {
        hong.put("live_location", "11");
        hong.put("live_sublocation", "1101");
        mapSlot(0).performClick();
        PopupWindow card = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("小红", text(card.getContentView(), R.id.map_user_nick));
        assertEquals("北京", text(card.getContentView(), R.id.map_user_location));
        card.getContentView().findViewById(R.id.map_user_avatar).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(hong.get("uid"), intent.getLongExtra("uid", 0));
    }
}
