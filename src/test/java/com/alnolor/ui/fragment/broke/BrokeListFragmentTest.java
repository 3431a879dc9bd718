package com.alnolor.ui.fragment.broke;

import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.model.EventBeanMessage;
import com.alnolor.stubserver.ApiError;
import com.alnolor.stubserver.Call;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.BaseActivity;
import com.alnolor.utils.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

/** One type's list: cached rows first, pages of 20, refresh, the end of the list, liking a row. */
@RunWith(RobolectricTestRunner.class)
public class BrokeListFragmentTest {
    private BrokeServer s;

    @Before
    public void start() throws Exception {
        s = new BrokeServer();
    }

    @After
    public void stop() {
        s.stop();
    }

    /** The list as a page of the broke tab shows it once the pager makes it visible. */
    private BrokeListFragment show(String typeId) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        BrokeListFragment fragment = BrokeListFragment.newInstance(typeId, 1);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.setUserVisibleHint(true);
        return fragment;
    }

    private static void waitForRows(final BrokeListFragment fragment, final int rows) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.adapter.getCount() == rows && !fragment.handler.hasMessages(277);
            }
        });
    }

    /** What the list does when its last row comes into view. */
    private static void lastRowShown(BrokeListFragment fragment) {
        ((PullToRefreshBase.OnLastItemVisibleListener) ReflectionHelpers.getField(fragment.listView,
                "mOnLastItemVisibleListener")).onLastItemVisible();
    }

    @Test
    public void cachedRowsShowWhileTheServerAnswers() throws Exception {
        UserSession.save("broke_broke_list_new", "[{\"bro_id\":\"7\",\"content\":\"上次看到的爆料\"}]");
        final CountDownLatch answer = new CountDownLatch(1);
        s.server.route("/broke/new", new StubServer.Endpoint() {
            @Override
            public Object handle(Call call) throws ApiError {
                try {
                    answer.await();
                } catch (InterruptedException e) {
                    throw new ApiError(-1, "interrupted");
                }
                return new ArrayList<Object>();
            }
        });
        BrokeListFragment fragment = show("new");
        assertEquals(1, fragment.adapter.getCount());
        assertEquals("上次看到的爆料", ((BrokeNewsBean) fragment.adapter.getItem(0)).getContent());

        answer.countDown();
        waitForRows(fragment, 0);
        assertEquals(View.VISIBLE, fragment.findView(R.id.brokeMainEmptyLayer).getVisibility());
    }

    @Test
    public void pagesOfTwentyThenTheEndAndRefreshStartsAgain() throws Exception {
        Map<String, Object> other = s.user("小红", 0);
        for (int i = 0; i < 21; i++) {
            s.tip(other, "第" + i + "条爆料，在路上遇到的一个人", "路上");
        }
        final BrokeListFragment fragment = show("new");
        waitForRows(fragment, 20);
        assertEquals("第20条爆料，在路上遇到的一个人", fragment.brokeList.get(0).getContent());

        // the last row came into view: the next page
        lastRowShown(fragment);
        waitForRows(fragment, 21);
        TextView footer = (TextView) fragment.getView().findViewById(R.id.footerLvTv);
        assertEquals(View.GONE, footer.getVisibility());
        lastRowShown(fragment);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.loadState == 3;
            }
        });
        assertEquals("没有更多了", footer.getText().toString());
        assertEquals(21, fragment.adapter.getCount());

        // pulled down: page 1 again, the new tip first
        Map<String, Object> latest = s.tip(other, "刚刚发布的一条爆料，在车站遇到的人", "车站");
        ((PullToRefreshBase.OnRefreshListener<ListView>) ReflectionHelpers.getField(fragment.listView, "mOnRefreshListener"))
                .onRefresh(fragment.listView);
        waitForRows(fragment, 20);
        assertEquals(BrokeServer.id(latest), fragment.brokeList.get(0).getBro_id());

        // a tip deleted elsewhere leaves the list
        EventBean deleted = new EventBean();
        deleted.setEventId(R.id.eventbus_broke_news_delete);
        deleted.setBroId(BrokeServer.id(latest));
        EventBus.getInstance().post(new EventBeanMessage(deleted));
        assertEquals(19, fragment.adapter.getCount());
    }

    @Test
    public void likingARowCountsAtOnceAndReachesTheServer() throws Exception {
        final Map<String, Object> tip = s.tip(s.user("小红", 0), "一条可以点赞的爆料，在公园里遇到的", "公园");
        BrokeListFragment fragment = show("new");
        waitForRows(fragment, 1);

        View row = fragment.adapter.getView(0, null, fragment.listView.getRefreshableView());
        TextView praise = (TextView) row.findViewById(R.id.item_disclose_main_praisecount);
        praise.performClick();
        assertEquals(1, fragment.brokeList.get(0).getStatus());
        assertEquals("1", fragment.brokeList.get(0).getFans());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find("broke_likes", "bro_id", tip.get("id")) != null;
            }
        });

        row = fragment.adapter.getView(0, null, fragment.listView.getRefreshableView());
        ((TextView) row.findViewById(R.id.item_disclose_main_praisecount)).performClick();
        assertEquals("0", fragment.brokeList.get(0).getFans());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find("broke_likes", "bro_id", tip.get("id")) == null;
            }
        });
        assertNull(s.records().find("broke_likes", "uid", s.me.get("uid")));
        assertNotNull(s.records().find("broke", "id", tip.get("id")));
    }
}
