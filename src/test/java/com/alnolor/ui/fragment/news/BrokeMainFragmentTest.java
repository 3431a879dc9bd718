package com.alnolor.ui.fragment.news;

import static com.alnolor.ui.activity.login.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;

import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.BaseActivity;
import com.alnolor.ui.fragment.broke.BrokeListFragment;
import com.alnolor.ui.fragment.broke.BrokeServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

/** The broke page of the news tab: type tabs from the server, one list per type. */
@RunWith(RobolectricTestRunner.class)
public class BrokeMainFragmentTest {
    private BrokeServer s;

    @Before
    public void start() throws Exception {
        s = new BrokeServer();
    }

    @After
    public void stop() {
        s.stop();
    }

    private static ListView list(BrokeMainFragment main, int page) {
        return ((BrokeListFragment) ((android.support.v4.app.FragmentPagerAdapter) main.viewPager.getAdapter())
                .getItem(page)).getListView().getRefreshableView();
    }

    private static BrokeNewsBean row(ListView list, int i) {
        return (BrokeNewsBean) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getItem(i);
    }

    private static int rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    @Test
    public void typeTabsComeFromTheServerAndEachTypeListsItsTips() throws Exception {
        java.util.Map<String, Object> other = s.user("小红", 0);
        s.tip(other, "第一条爆料，图书馆里遇到的人", "图书馆");
        s.tip(other, "第二条爆料，咖啡馆里遇到的人", "咖啡馆");
        final java.util.Map<String, Object> third = s.tip(s.me, "第三条爆料，又在图书馆遇到", "图书馆");

        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        final BrokeMainFragment main = new BrokeMainFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
        main.setUserVisibleHint(true);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.viewPager.getAdapter() != null;
            }
        });
        assertEquals(4, main.typeList.size());
        assertEquals("最新", main.typeList.get(0).getType_name());
        assertEquals("最热", main.typeList.get(1).getType_name());
        assertEquals("图书馆", main.typeList.get(2).getType_name());
        assertEquals("咖啡馆", main.typeList.get(3).getType_name());

        // the newest list shows the server's tips, newest first
        final ListView newest = list(main, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(newest) == 3;
            }
        });
        assertEquals(BrokeServer.id(third), row(newest, 0).getBro_id());
        assertEquals("我", row(newest, 0).getSend_info().getNick());

        // a tap on the type tab shows its page, which lists only that type's tips
        main.tabView.measure(0, 0);
        main.tabView.layout(0, 0, 1000, 100);
        main.tabView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        final ListView library = list(main, 2);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(library) == 2;
            }
        });
        assertEquals(BrokeServer.id(third), row(library, 0).getBro_id());
        assertEquals(true, main.typeList.get(2).isIs_select());
    }
}
