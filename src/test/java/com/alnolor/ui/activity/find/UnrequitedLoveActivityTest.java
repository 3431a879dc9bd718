package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.message.ChatMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Secret crush: candidates and who loves me load; pick one and submit; chat with who loves me. */
@RunWith(RobolectricTestRunner.class)
public class UnrequitedLoveActivityTest extends FindScreens.LoggedIn {
    @Test
    public void chooseSubmitAndChat() throws Exception {
        Map<String, Object> a = user(server, "小红", 0, 1);
        Map<String, Object> b = user(server, "小芳", 0, 1);
        Map<String, Object> c = user(server, "小丽", 0, 1);
        befriend(server, me, a);
        befriend(server, me, b);
        server.records().insert("crushes", Records.row("uid", c.get("uid"), "to_uid", me.get("uid"), "time", 1L));
        final UnrequitedLoveActivity activity = Robolectric.buildActivity(UnrequitedLoveActivity.class).setup().get();
        waitUntil(() -> activity.candidateList.size() == 2 && activity.loveMeFragment.getUserCount() == 1);
        assertTrue(activity.uploadDialog.isShowing());
        activity.uploadDialog.dismiss();

        ListView list = activity.listView.getRefreshableView();
        int headers = list.getHeaderViewsCount();
        list.performItemClick(null, headers - 1, -1);
        assertEquals(0, activity.selectedList.size());
        list.performItemClick(null, headers, 0);
        assertEquals("小红", activity.selectedList.get(0).nick);
        activity.findViewById(R.id.unrequited_love_btn_submit).performClick();
        waitUntil(() -> activity.lovedList.size() == 1);
        assertEquals(1, activity.candidateList.size());
        assertEquals(String.valueOf(a.get("uid")),
                server.records().find("crushes", "uid", me.get("uid")).get("to_uid"));

        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView loveMe = (RecyclerView) activity.findViewById(R.id.love_me_list);
        loveMe.getChildAt(0).performClick();
        Intent chat = nextStarted(activity);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(c.get("uid")), chat.getStringExtra("oid"));
        assertEquals(0, chat.getIntExtra("love", -1));
    }

    @Test
    public void atMostTenCrushes() throws Exception {
        for (int i = 0; i < 11; i++) {
            Map<String, Object> friend = user(server, "好友" + i, 0, 1);
            befriend(server, me, friend);
            if (i < 9) {
                server.records().insert("crushes", Records.row("uid", me.get("uid"), "to_uid", friend.get("uid"), "time", 1L));
            }
        }
        final UnrequitedLoveActivity activity = Robolectric.buildActivity(UnrequitedLoveActivity.class).setup().get();
        waitUntil(() -> activity.lovedList.size() == 9 && activity.candidateList.size() == 2);
        ListView list = activity.listView.getRefreshableView();
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        FindScreens.waitForToast("最多暗恋10人哦");
        assertEquals(1, activity.selectedList.size());
    }

    private static void drag(View view, long time, int action, float x) {
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(0, time, action, x, 20, 0));
    }

    @Test
    public void whoLovesMeLoadsTheNextPageInPlace() throws Exception {
        for (int i = 1; i <= 12; i++) {
            Map<String, Object> lover = user(server, "暗恋者" + i, 0, 1);
            server.records().insert("crushes", Records.row("uid", lover.get("uid"), "to_uid", me.get("uid"), "time", 1L));
        }
        final UnrequitedLoveActivity activity = Robolectric.buildActivity(UnrequitedLoveActivity.class).setup().get();
        waitUntil(() -> activity.loveMeFragment.getUserCount() == 10);
        activity.uploadDialog.dismiss();
        final ListView list = activity.listView.getRefreshableView();
        final RecyclerView loveMe = (RecyclerView) activity.findViewById(R.id.love_me_list);
        Runnable layout = () -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            loveMe.scrollToPosition(loveMe.getAdapter().getItemCount() - 1);
            loveMe.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
            loveMe.layout(0, 0, 480, 300);
        };
        layout.run();

        // a drag that stops near the end asks for page 2
        drag(loveMe, 0, android.view.MotionEvent.ACTION_DOWN, 400);
        drag(loveMe, 10, android.view.MotionEvent.ACTION_MOVE, 300);
        drag(loveMe, 1000, android.view.MotionEvent.ACTION_MOVE, 300);
        drag(loveMe, 1000, android.view.MotionEvent.ACTION_UP, 300);
        waitUntil(() -> activity.loveMeFragment.getUserCount() == 12);
        layout.run();
        for (int i = 0; i < loveMe.getChildCount(); i++) {
            View row = loveMe.getChildAt(i);
            int position = loveMe.getChildAdapterPosition(row);
            assertEquals("暗恋者" + (position + 1),
                    ((android.widget.TextView) row.findViewById(R.id.love_nick)).getText().toString());
        }
    }
}
