package com.alnolor.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

import com.alnolor.ui.activity.web.CommonWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The act page of the news tab: its own loader fills the list, a tap opens the act's page. */
@RunWith(RobolectricTestRunner.class)
public class ActMainFragmentTest {

    @Test
    public void actsLoadOnFirstViewAndATapOpensTheActInTheWebScreen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActMainFragment fragment = new ActMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, fragment.items.size());

        ListView list = fragment.listView.getRefreshableView();
        int header = list.getHeaderViewsCount();
        list.performItemClick(list, header + 1, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(fragment.items.get(1).actLinkUrl, intent.getStringExtra("params_url"));
        assertEquals(fragment.items.get(1).actTitle, intent.getStringExtra("params_title"));

        // pulling down loads page 1 again instead of adding the same acts twice
        new PullRefreshListener(fragment).onPullDownToRefresh(fragment.listView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, fragment.items.size());
        assertEquals(3, list.getAdapter().getCount() - header - list.getFooterViewsCount());
    }
}
