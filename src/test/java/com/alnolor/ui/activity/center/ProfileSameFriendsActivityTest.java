package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alnolor.R;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** Same friends: two tabs, the sex filter, the letter index, a row opens the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSameFriendsActivityTest extends FindScreens.LoggedIn {
    @Test
    public void tabsFilterIndexAndOpen() throws Exception {
        Map<String, Object> him = user(server, "他", 1);
        Map<String, Object> zhang = user(server, "张三", 0);
        Map<String, Object> li = user(server, "李四", 1);
        Map<String, Object> wang = user(server, "王五", 0);
        for (Map<String, Object> friend : new Map[]{zhang, li, wang}) {
            befriend(server, him, friend);
        }
        befriend(server, me, zhang);
        befriend(server, me, li);

        UserInfoBean userInfo = new UserInfoBean();
        userInfo.uid = (Long) him.get("uid");
        Intent intent = new Intent().putExtra("type", 1).putExtra("uid", userInfo.uid).putExtra("userInfo", userInfo);
        final ProfileSameFriendsActivity activity = Robolectric.buildActivity(ProfileSameFriendsActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.sameFriendsList.size() == 2;
            }
        });
        assertEquals("李四", activity.sameFriendsList.get(0).name);
        assertEquals(1, activity.sameFriendsIndexer.getPositionForLetter('Z'));

        activity.findViewById(R.id.profile_sf_sex_famale).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.sameFriendsList.size() == 1;
            }
        });
        assertEquals("张三", activity.sameFriendsList.get(0).name);

        activity.findViewById(R.id.oppoFriendButton).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.oppoFriendsList.size() == 2;
            }
        });
        assertEquals("王五", activity.oppoFriendsList.get(0).name);

        activity.oppoFriendsRefreshView.getRefreshableView().performItemClick(null, 1, 0);
        Intent profile = nextStarted(activity);
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(wang.get("uid"), profile.getLongExtra("uid", 0));
    }
}
