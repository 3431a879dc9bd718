package com.alnolor.ui.fragment.news;

import static com.alnolor.ui.fragment.news.NewsServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.service.UploadBrokeNewsService;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.fragment.broke.BrokeListFragment;
import com.alnolor.ui.fragment.broke.BrokeServer;
import com.alnolor.ui.fragment.broke.BrokeTheNewsFragment;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The broke page of the news tab: type tabs from the server, one list per type; a new tip shows at the top. */
@RunWith(RobolectricTestRunner.class)
public class BrokeMainFragmentTest {
    private BrokeServer s;
    private ActivityController<MainBoxActivity> box;

    @Before
    public void start() throws Exception {
        s = new BrokeServer();
    }

    @After
    public void stop() {
        if (box != null) {
            box.pause().stop().destroy();
        }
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
        Map<String, Object> other = s.user("小红", 0);
        s.tip(other, "第一条爆料，图书馆里遇到的人", "图书馆");
        s.tip(other, "第二条爆料，咖啡馆里遇到的人", "咖啡馆");
        final Map<String, Object> third = s.tip(s.me, "第三条爆料，又在图书馆遇到", "图书馆");

        // the main box opens the news tab; its second tab is the broke page
        StartApp.prepare(RuntimeEnvironment.getApplication());
        box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        NewsMainActivity news = (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
        news.findViewById(R.id.news_main_tab3).performClick();
        final BrokeMainFragment main = news.brokeFragment;
        waitUntil(() -> main.viewPager.getAdapter() != null);
        assertEquals(4, main.typeList.size());
        assertEquals("最新", main.typeList.get(0).getType_name());
        assertEquals("最热", main.typeList.get(1).getType_name());
        assertEquals("图书馆", main.typeList.get(2).getType_name());
        assertEquals("咖啡馆", main.typeList.get(3).getType_name());

        // the newest list shows the server's tips, newest first
        final ListView newest = list(main, 0);
        waitUntil(() -> rows(newest) == 3);
        assertEquals(BrokeServer.id(third), row(newest, 0).getBro_id());
        assertEquals("我", row(newest, 0).getSend_info().getNick());

        // a tap on a tab shows its page: the hot list, then a type's list with only its tips
        main.tabView.measure(0, 0);
        main.tabView.layout(0, 0, 1000, 100);
        main.tabView.findViewHolderForAdapterPosition(1).itemView.performClick();
        final ListView hot = list(main, 1);
        waitUntil(() -> rows(hot) == 3);
        main.tabView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, main.viewPager.getCurrentItem());
        final ListView library = list(main, 2);
        waitUntil(() -> rows(library) == 2);
        assertEquals(BrokeServer.id(third), row(library, 0).getBro_id());
        assertEquals(true, main.typeList.get(2).isIs_select());

        // a tip published from the main box's add button: the newest list comes back and shows it first
        box.get().findViewById(R.id.global_menu_button_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) box.get().getFragmentManager().findFragmentByTag("MainAddDialog")).getDialog()
                .findViewById(R.id.main_add_create_broke_news).performClick();
        Intent create = shadowOf(box.get()).getNextStartedActivity();
        UserSession.putInt("broke_guide_step2", 1);
        CreateBrokeTheNewsActivity screen = Robolectric.buildActivity(CreateBrokeTheNewsActivity.class, create).setup().get();
        BrokeTheNewsFragment fragment = (BrokeTheNewsFragment) screen.getSupportFragmentManager()
                .findFragmentById(R.id.create_broke_the_news_fragment);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "new.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        fragment.addPhoto(photo.getAbsolutePath());
        ((android.widget.EditText) screen.findViewById(R.id.create_broke_the_news_introduce)).setText("刚刚发布的爆料，在操场边上遇到的人");
        fragment.addTag("操场");
        screen.findViewById(R.id.titleRightButton).performClick();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!UploadBrokeNewsService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        Robolectric.buildService(UploadBrokeNewsService.class, upload).create().startCommand(0, 1);
        waitUntil(() -> main.viewPager.getCurrentItem() == 0 && rows(newest) == 4);
        assertEquals("刚刚发布的爆料，在操场边上遇到的人", row(newest, 0).getContent());
        assertEquals(1, news.viewPager.getCurrentItem());
    }
}
