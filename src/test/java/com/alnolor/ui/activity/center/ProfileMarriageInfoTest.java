package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.message.AddGroupMemebersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** Marriage info: ask friends for help (friend picker); once asked, the page shows the notice and the entry is off. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMarriageInfoTest extends FindScreens.LoggedIn {
    @Test
    public void asksFriendsOnceThenShowsNotice() throws Exception {
        me.put("marriageStatus", 1);
        Map<String, Object> friend = user(server, "好友", 0);
        befriend(server, me, friend);

        ProfileMarriageInfoActivity info = Robolectric.buildActivity(ProfileMarriageInfoActivity.class).setup().get();
        info.findViewById(R.id.profile_marriage_info_content).performClick();
        Intent picker = nextStarted(info);
        assertEquals(AddGroupMemebersActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals("profile_marriage_for_help", picker.getStringExtra("from"));

        // the picker saves the chosen friends with 241
        final HttpResponse[] saved = new HttpResponse[1];
        ManageFriendsBean chosen = new ManageFriendsBean();
        chosen.setUid(String.valueOf(friend.get("uid")));
        ArrayList<ManageFriendsBean> members = new ArrayList<ManageFriendsBean>();
        members.add(chosen);
        ServerRequests.requestCode241(members, info, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                saved[0] = (HttpResponse) msg.obj;
            }
        });
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return saved[0] != null;
            }
        });
        assertEquals(1, saved[0].code);
        assertEquals(2, me.get("marriageStatus"));

        final ProfileMarriageInfoActivity again = Robolectric.buildActivity(ProfileMarriageInfoActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return again.findViewById(R.id.profile_marriage_warm).getVisibility() == View.VISIBLE;
            }
        });
        assertTrue(!again.findViewById(R.id.profile_marriage_info_content).isEnabled());
    }
}
