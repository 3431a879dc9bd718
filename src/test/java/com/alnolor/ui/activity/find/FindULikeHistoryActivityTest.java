package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import com.alnolor.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.stubserver.Records;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The guess history: sent likes newest first, matches apart; a one-way like is deleted. */
@RunWith(RobolectricTestRunner.class)
public class FindULikeHistoryActivityTest extends FindScreens.LoggedIn {
    private void like(Map<String, Object> from, Map<String, Object> to, long time) {
        server.records().insert("guess_choices", Records.row("uid", from.get("uid"), "to_uid", to.get("uid"),
                "choice", 1, "time", time));
    }

    @Test
    public void listsSortsAndDeletes() throws Exception {
        Map<String, Object> a = user(server, "小红", 0, 1);
        Map<String, Object> b = user(server, "小芳", 0, 1);
        Map<String, Object> c = user(server, "小丽", 0, 1);
        like(me, a, 1700000000L);
        like(me, c, 1700000500L);
        like(me, b, 1700000100L);
        like(b, me, 1700000200L);
        FindULike ulike = Robolectric.buildActivity(FindULike.class).setup().get();
        ulike.titleRightButton.performClick();
        final FindULikeHistoryActivity activity = Robolectric.buildActivity(FindULikeHistoryActivity.class,
                nextStarted(ulike)).setup().get();
        waitUntil(() -> activity.myLikeList.size() == 2 && activity.matchList.size() == 1);
        assertEquals("小丽", activity.myLikeList.get(0).nickName);
        assertEquals("小芳", activity.matchList.get(0).nickName);

        ListView sent = null;
        for (int i = 0; i < activity.viewPager.getChildCount(); i++) {
            ListView list = ((PullToRefreshListView) activity.viewPager.getChildAt(i)
                    .findViewById(R.id.find_u_like_history_lv)).getRefreshableView();
            if (list.getOnItemLongClickListener() != null) {
                sent = list;
            }
        }
        sent.getOnItemLongClickListener().onItemLongClick(sent, null, sent.getHeaderViewsCount() + 1, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        assertEquals(1, activity.myLikeList.size());
        waitUntil(() -> server.records().findAll("guess_choices", "uid", me.get("uid")).size() == 2);
        assertEquals(String.valueOf(c.get("uid")),
                String.valueOf(server.records().findAll("guess_choices", "uid", me.get("uid")).get(0).get("to_uid")));
    }
}
