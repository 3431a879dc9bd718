package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.SharedPreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Guess you like: tap for the profile, like by button, dislike by swipe, today's quota. */
@RunWith(RobolectricTestRunner.class)
public class FindULikeTest extends FindScreens.LoggedIn {
    private static void touch(View card, int action, float x) {
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 100, 0));
    }

    private int choice(Map<String, Object> me, Map<String, Object> to) {
        for (Map<String, Object> row : server.records().findAll("guess_choices", "uid", me.get("uid"))) {
            if (String.valueOf(to.get("uid")).equals(String.valueOf(row.get("to_uid")))) {
                return ((Number) row.get("choice")).intValue();
            }
        }
        return 0;
    }

    @Test
    public void likeDislikeAndQuota() throws Exception {
        Map<String, Object> a = user(server, "小红", 0, 1);
        Map<String, Object> b = user(server, "小芳", 0, 1);
        user(server, "小丽", 0, 1);
        final FindULike ulike = Robolectric.buildActivity(FindULike.class).setup().get();
        waitUntil(() -> ulike.userList.size() == 3);
        assertEquals("小红", ((TextView) ulike.topCard.findViewById(R.id.top_user_nick)).getText().toString());
        assertTrue(SharedPreUtil.isULikeGuideShown());

        touch(ulike.topCard, MotionEvent.ACTION_DOWN, 200);
        touch(ulike.topCard, MotionEvent.ACTION_UP, 200);
        assertEquals(ProfileViewActivity.class.getName(), nextStarted(ulike).getComponent().getClassName());

        ulike.findViewById(R.id.find_u_like_button).performClick();
        waitUntil(() -> choice(me, a) == 1);

        touch(ulike.topCard, MotionEvent.ACTION_DOWN, 2000);
        touch(ulike.topCard, MotionEvent.ACTION_MOVE, 0);
        touch(ulike.topCard, MotionEvent.ACTION_UP, 0);
        waitUntil(() -> choice(me, b) == 2);
        assertEquals("8", ((TextView) ulike.findViewById(R.id.find_u_today_num)).getText().toString());

        // a new visit today shows only the one not judged yet, with the quota left
        final FindULike again = Robolectric.buildActivity(FindULike.class).setup().get();
        waitUntil(() -> again.userList.size() == 1);
        assertEquals("小丽", again.userList.get(0).nickName);
        assertEquals("8", ((TextView) again.findViewById(R.id.find_u_today_num)).getText().toString());
    }

    @Test
    public void usedUpQuotaShowsTheEmptyLayer() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 11; i++) {
            Map<String, Object> other = user(server, "用户" + i, 0, 1);
            if (i < 10) {
                server.records().insert("guess_choices", com.alnolor.stubserver.Records.row("uid", me.get("uid"),
                        "to_uid", other.get("uid"), "choice", i < 3 ? 1 : 2, "time", now));
            }
        }
        final FindULike ulike = Robolectric.buildActivity(FindULike.class).setup().get();
        final View empty = ulike.findViewById(R.id.find_u_fragment_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("已浏览完今天的推荐，今天你有3个喜欢",
                ((TextView) ulike.findViewById(R.id.find_u_empty_info)).getText().toString());
        assertEquals(View.GONE, ulike.topCard.getVisibility());
    }
}
