package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.stubserver.Records;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.Callable;

/** Friends of friends: the quick filter, the full filter with tags, adding one. */
@RunWith(RobolectricTestRunner.class)
public class FindIndirectFriendsActivityTest extends FindScreens.LoggedIn {
    private Map<String, Object> mei;
    private Map<String, Object> qiang;
    private FindIndirectFriendsActivity activity;

    @Before
    public void setUp() throws Exception {
        Map<String, Object> friend = user(server, "老王", 1, 3);
        Map<String, Object> common = user(server, "老李", 1, 3);
        mei = user(server, "小美", 0, 1);
        qiang = user(server, "小强", 1, 1);
        befriend(server, me, friend);
        befriend(server, me, common);
        befriend(server, friend, common);
        befriend(server, friend, mei);
        befriend(server, friend, qiang);
        Map<String, Object> tag = server.records().insert("tags", Records.row("tid", 501, "title", "爱旅行"));
        server.records().insert("user_tags", Records.row("uid", qiang.get("uid"), "tid", tag.get("tid"), "ctime", 1));
        activity = Robolectric.buildActivity(FindIndirectFriendsActivity.class, new Intent().putExtra("nums", 2)).setup().get();
        waitForRows(2);
    }

    private void waitForRows(final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.friendsAdapter.getCount() == count && !activity.resetList;
            }
        });
    }

    @Test
    public void quickFilterThenAddOne() throws Exception {
        activity.findViewById(R.id.find_indirect_sex_famale).performClick();
        waitForRows(1);
        assertEquals("小美", ((ManageFriendsBean) activity.friendsAdapter.getItem(0)).getName());
        assertEquals(1, ((ManageFriendsBean) activity.friendsAdapter.getItem(0)).getMutualFriendsCount());

        View row = activity.friendsAdapter.getView(0, null, null);
        row.findViewById(R.id.indirect_friends_friends_btn_add).performClick();
        waitForToast("好友申请已发送，等待对方接受");
        assertEquals(mei.get("uid").toString(),
                server.records().find("friend_requests", "uid", me.get("uid")).get("friend_uid").toString());
    }

    @Test
    public void fullFilterByTagAndAgeCheck() throws Exception {
        activity.findViewById(R.id.find_indirect_btn_simple_filter).performClick();
        assertEquals(View.VISIBLE, activity.filterPanel.getVisibility());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagList.size() == 1;
            }
        });
        LinearLayout tags = (LinearLayout) activity.findViewById(R.id.indirect_tag_list_box);
        TextView tag = (TextView) ((LinearLayout) tags.getChildAt(0)).getChildAt(0);
        assertEquals("爱旅行", tag.getText().toString());
        tag.performClick();
        assertEquals(1, activity.selectedTags.size());

        // an age range that runs backwards keeps the panel open
        activity.rangeStartEdit.setText("30");
        activity.rangeEndEdit.setText("20");
        activity.findViewById(R.id.indirect_btn_ok).performClick();
        waitForToast("请正确填写年龄范围");
        assertEquals(View.VISIBLE, activity.filterPanel.getVisibility());

        activity.rangeStartEdit.setText("");
        activity.rangeEndEdit.setText("");
        activity.findViewById(R.id.indirect_btn_ok).performClick();
        waitForRows(1);
        assertEquals("小强", ((ManageFriendsBean) activity.friendsAdapter.getItem(0)).getName());
        assertEquals(View.GONE, activity.filterPanel.getVisibility());
    }
}
