package com.alnolor.ui.fragment.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.activity.web.CommonWebActivity;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The act page of the news tab: its own loader fills the list, a tap opens the act's page. */
@RunWith(RobolectricTestRunner.class)
public class ActMainFragmentTest {
    private NewsServer ns;
    private ActivityController<MainBoxActivity> box;

    @After
    public void stop() {
        box.pause().stop().destroy();
        ns.stop();
    }

    @Test
    public void actsLoadOnFirstViewAndATapOpensTheActInTheWebScreen() throws Exception {
        UserSession.clear();
        ns = new NewsServer();
        StartApp.prepare(RuntimeEnvironment.getApplication());
        box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        NewsMainActivity news = (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
        ActMainFragment fragment = news.actFragment;
        assertEquals(0, fragment.items.size());
        // its tab (hidden in the title bar) turns to the page
        news.findViewById(R.id.news_main_tab5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(3, fragment.items.size());

        ListView list = fragment.listView.getRefreshableView();
        int header = list.getHeaderViewsCount();
        list.performItemClick(list, header + 1, 0);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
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
