package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.activity.message.MyGroupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** My groups from the profile: the list, and a group row opens its chat. */
@RunWith(RobolectricTestRunner.class)
public class ProfileGroupsTest extends FindScreens.LoggedIn {
    @Test
    public void groupRowOpensItsChat() throws Exception {
        server.records().insert("groups", Records.row("group_id", 501, "uid", me.get("uid"), "title", "周末爬山",
                "intro", "", "logo", "", "privilege", 1, "status", 1));
        server.records().insert("group_members", Records.row("group_id", 501, "uid", me.get("uid"), "show", 0));

        ProfileMainActivity main = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        main.findViewById(R.id.profile_right_icon6).performClick();
        Intent intent = nextStarted(main);
        assertEquals(MyGroupActivity.class.getName(), intent.getComponent().getClassName());

        final MyGroupActivity groups = Robolectric.buildActivity(MyGroupActivity.class, intent).setup().get();
        final ListView list = (ListView) groups.findViewById(R.id.my_group_list);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        });
        list.performItemClick(null, 0, 0);
        Intent chat = nextStarted(groups);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(501, chat.getIntExtra("group_id", 0));
        assertEquals("周末爬山", chat.getStringExtra("nick"));
    }
}
