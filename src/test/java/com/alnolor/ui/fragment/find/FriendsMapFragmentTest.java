package com.alnolor.ui.fragment.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.find.AddFriendsActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.find.MyFriendsActivity;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;
import java.util.concurrent.Callable;

/** My friends map: a page per friend with up to five of that friend's friends, and "change". */
@RunWith(RobolectricTestRunner.class)
public class FriendsMapFragmentTest extends FindScreens.LoggedIn {

    private ActivityController<MyFriendsActivity> screen;

    private FriendsMapFragment open() {
        screen = Robolectric.buildActivity(MyFriendsActivity.class).setup();
        return (FriendsMapFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.my_friends_fragment);
    }

    private static String nick(FriendsTreeViewFragment page, int slot) {
        int id = page.getResources().getIdentifier("news_main_friends_nick_0" + slot, "id", page.getContext().getPackageName());
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void eachFriendShowsFiveOfTheirFriendsAndChangeShowsTheRest() throws Exception {
        Map<String, Object> hong = user(server, "小红", 0, 1);
        befriend(server, me, hong);
        befriend(server, me, user(server, "小刚", 1, 1));
        for (int i = 1; i <= 6; i++) {
            befriend(server, hong, user(server, "朋友" + i, 1, 1));
        }
        UserSession.getInstance().friendCount = 2;
        final FriendsMapFragment map = open();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return map.pages.size() == 2;
            }
        });
        assertEquals("小红的好友", map.nickNameView.getText().toString());
        final FriendsTreeViewFragment page = (FriendsTreeViewFragment) map.pages.get(0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.loaded;
            }
        });
        // the friends of 小红 other than me
        assertEquals(6, page.friendsList.size());
        assertEquals("朋友1", nick(page, 1));
        assertEquals("朋友5", nick(page, 5));
        page.getView().findViewById(R.id.news_main_friends_06).performClick();
        assertEquals("朋友6", nick(page, 1));
        assertEquals("朋友1", nick(page, 2));

        // a reply that comes after the screen has closed is not drawn
        screen.pause().stop().destroy();
        page.handler.sendEmptyMessage(244);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutFriendsTheLinkOpensAddFriends() throws Exception {
        UserSession.getInstance().friendCount = 0;
        FriendsMapFragment map = open();
        TextView noFriends = (TextView) map.getView().findViewById(R.id.news_main_no_friends);
        assertEquals(View.VISIBLE, noFriends.getVisibility());
        Spanned text = (Spanned) noFriends.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(noFriends);
        assertEquals(AddFriendsActivity.class.getName(), nextStarted(map.getActivity()).getComponent().getClassName());
    }
}
