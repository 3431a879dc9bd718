package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.text;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** My influence: rank, score and counts, the friends' ranking paged by 10, a row opens the profile, reload on the event. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInfluenceActivityTest extends FindScreens.LoggedIn {
    @Test
    public void showsRankPagesOpensAndReloads() throws Exception {
        me.put("influence", 50);
        me.put("remove_lonely", 3);
        Map<String, Object> top = null;
        for (int i = 0; i < 12; i++) {
            Map<String, Object> friend = user(server, "好友" + i, 0);
            friend.put("influence", i * 10);
            befriend(server, me, friend);
            top = friend;
        }
        Intent intent = new Intent().putExtra("uid", (Long) me.get("uid")).putExtra("sex", 1);
        final ProfileInfluenceActivity activity = Robolectric.buildActivity(ProfileInfluenceActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.pageItems.size() == 10;
            }
        });
        // 60..110 beat 50: rank 7
        assertEquals("在好友中的影响力排名：7", text(activity, R.id.influence_rank));
        assertEquals("影响力：50", text(activity, R.id.influence_number));
        assertEquals("3", text(activity, R.id.influence_help_num));
        assertEquals(top.get("uid"), activity.pageItems.get(0).uid);

        activity.findViewById(R.id.profile_tags_history_more).performClick();
        assertEquals(12, activity.pageItems.size());
        assertEquals("没有更多", text(activity, R.id.profile_tags_history_more));

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent profile = nextStarted(activity);
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(top.get("uid"), profile.getLongExtra("uid", 0));

        me.put("influence", 200);
        EventBean event = new EventBean();
        event.setEventName("InfluenceEvent");
        EventBus.getDefault().post(new EventMessage2(event));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.influence_rank).endsWith("：1");
            }
        });
        assertEquals(10, activity.pageItems.size());
        assertTrue(activity.findViewById(R.id.profile_tags_history_more).isEnabled());
    }
}
