package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.data.beans.FindFriendsBean;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The find tab: its rows open their screens; the friend counts choose between a list and the empty page. */
@RunWith(RobolectricTestRunner.class)
public class FindActivityTest extends FindScreens.LoggedIn {

    private FindActivity open() {
        return Robolectric.buildActivity(FindActivity.class).setup().get();
    }

    private static Intent tap(FindActivity activity, int textId) throws Exception {
        ListView list = (ListView) activity.findViewById(R.id.find_friend_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((FindFriendsBean) list.getAdapter().getItem(i)).getTextId() == textId) {
                list.performItemClick(null, i, 0);
                return nextStarted(activity);
            }
        }
        throw new AssertionError("no row");
    }

    @Test
    public void guessLikeIsListedOnlyWhenTurnedOn() {
        FindActivity activity = open();
        assertEquals(7, activity.adapter.getCount());
        UserSession.getInstance().showGuessLike = 1;
        assertEquals(8, open().adapter.getCount());
    }

    @Test
    public void manageFriendsWithoutFriendsOpensTheEmptyPage() throws Exception {
        Intent intent = tap(open(), R.string.str_manage_friends);
        assertEquals(NoFriendsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
    }

    @Test
    public void friendsOpenTheirLists() throws Exception {
        Map<String, Object> friend = user(server, "老王", 1, 1);
        befriend(server, me, friend);
        befriend(server, friend, user(server, "小美", 0, 1));
        UserSession.getInstance().showGuessLike = 1;
        FindActivity activity = open();
        Intent manage = tap(activity, R.string.str_manage_friends);
        assertEquals(ManageFriendsActivity.class.getName(), manage.getComponent().getClassName());
        assertEquals(1, UserSession.getInstance().friendCount);

        Intent indirect = tap(activity, R.string.str_find_indirect_friends);
        assertEquals(FindIndirectFriendsActivity.class.getName(), indirect.getComponent().getClassName());
        assertEquals(1, indirect.getIntExtra("nums", 0));

        assertEquals(AddFriendsActivity.class.getName(), tap(activity, R.string.str_add_friends).getComponent().getClassName());
        assertEquals(MyFriendsActivity.class.getName(), tap(activity, R.string.my_friends).getComponent().getClassName());
        assertEquals(AppActivity.class.getName(), tap(activity, R.string.find_app).getComponent().getClassName());
        assertEquals(RecommendGroupActivity.class.getName(), tap(activity, R.string.group_recommend).getComponent().getClassName());
        assertEquals(FindULike.class.getName(), tap(activity, R.string.guess_like).getComponent().getClassName());
        assertEquals(UnrequitedLoveActivity.class.getName(), tap(activity, R.string.str_unrequited_love).getComponent().getClassName());
    }
}
