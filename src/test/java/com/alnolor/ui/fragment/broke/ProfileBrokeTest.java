package com.alnolor.ui.fragment.broke;

import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.service.UploadBrokeNewsService;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.activity.broke.ProfileMyBrokeActivity;
import com.alnolor.ui.activity.broke.ProfileUserBrokeActivity;
import com.alnolor.ui.activity.broke.ProfileWantContactListActivity;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.utils.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

/** My tips in four tabs with their cancels, edit and delete; another user's tips; the want-contact list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileBrokeTest {
    private BrokeServer s;
    private Map<String, Object> hong;
    private Map<String, Object> mine;
    private Map<String, Object> liked;
    private Map<String, Object> contacted;
    private Map<String, Object> claimed;

    @Before
    public void start() throws Exception {
        s = new BrokeServer();
        hong = s.user("小红", 0);
        mine = s.tip(s.me, "我发布的爆料：食堂二楼打饭的女生，扎马尾", "食堂");
        liked = s.tip(hong, "小红发布的第一条：操场跑步的男生，穿红色运动服", "操场");
        contacted = s.tip(hong, "小红发布的第二条：教学楼门口等人的男生，背黑书包", "教学楼");
        claimed = s.tip(hong, "小红发布的第三条：图书馆借书的男生，戴帽子", "图书馆");
        mark("broke_likes", liked, s.me);
        mark("broke_contacts", contacted, s.me);
        claimed.put("cuid", s.me.get("uid"));
        mine.put("cuid", hong.get("uid"));
    }

    @After
    public void stop() {
        s.stop();
    }

    private void mark(String table, Map<String, Object> tip, Map<String, Object> user) {
        s.records().insert(table, Records.row("bro_id", tip.get("id"), "uid", user.get("uid"), "time", 1L));
    }

    private static ListView list(Activity activity, int viewPager, int page) {
        ViewPager pager = (ViewPager) activity.findViewById(viewPager);
        pager.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idle();
        return ((PullToRefreshListView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView()
                .findViewById(R.id.global_viewpager_listview)).getRefreshableView();
    }

    private static Adapter rows(ListView list) {
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
    }

    private static void waitForRows(final ListView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(list).getCount() == count;
            }
        });
    }

    private static BrokeNewsBean row(ListView list, int i) {
        return (BrokeNewsBean) rows(list).getItem(i);
    }

    /** Taps a button of the row and confirms the dialog that asks. */
    private static void tapAndConfirm(ListView list, int row, int button) {
        rows(list).getView(row, null, list).findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
    }

    private void waitUntilGone(final String table, final Map<String, Object> tip) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find(table, "bro_id", tip.get("id")) == null;
            }
        });
    }

    @Test
    public void myTipsInFourTabsEachWithItsCancel() throws Exception {
        Activity activity = Robolectric.buildActivity(ProfileMyBrokeActivity.class).setup().get();
        ListView published = list(activity, R.id.profile_my_disclose_viewPager, 0);
        waitForRows(published, 1);
        assertEquals(BrokeServer.id(mine), row(published, 0).getBro_id());

        activity.findViewById(R.id.profile_my_disclose_get).performClick();
        assertFalse(activity.findViewById(R.id.profile_my_disclose_get).isEnabled());
        ListView claims = list(activity, R.id.profile_my_disclose_viewPager, 1);
        waitForRows(claims, 1);
        assertEquals("我", row(claims, 0).getCuid_info().getNick());
        tapAndConfirm(claims, 0, R.id.item_disclose_cancel_like_btn);
        waitForRows(claims, 0);
        assertNull(claimed.get("cuid"));

        mark("broke_likes", contacted, s.me);
        ListView likes = list(activity, R.id.profile_my_disclose_viewPager, 2);
        waitForRows(likes, 2);
        assertEquals("取消喜欢", ((TextView) rows(likes).getView(0, null, likes)
                .findViewById(R.id.item_disclose_cancel_like_btn)).getText().toString());
        // both rows are cancelled before either reply comes back, and the first row's comes back first
        final Map<String, Object> answeredFirst = BrokeServer.id(liked).equals(row(likes, 0).getBro_id()) ? liked : contacted;
        s.server.route("/broke/unlike", c -> {
            Map<String, Object> tip = BrokeServer.id(liked).equals(c.param("bro_id")) ? liked : contacted;
            try {
                while (tip != answeredFirst && s.records().find("broke_likes", "bro_id", answeredFirst.get("id")) != null) {
                    Thread.sleep(10);
                }
                Thread.sleep(tip != answeredFirst ? 300 : 0);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            s.records().remove("broke_likes", s.records().find("broke_likes", "bro_id", tip.get("id")));
            return Records.row("fans", 0);
        });
        rows(likes).getView(0, null, likes).findViewById(R.id.item_disclose_cancel_like_btn).performClick();
        View first = ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok);
        rows(likes).getView(1, null, likes).findViewById(R.id.item_disclose_cancel_like_btn).performClick();
        first.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitUntilGone("broke_likes", liked);
        waitUntilGone("broke_likes", contacted);
        waitForRows(likes, 0);

        ListView contacts = list(activity, R.id.profile_my_disclose_viewPager, 3);
        waitForRows(contacts, 1);
        tapAndConfirm(contacts, 0, R.id.item_disclose_cancel_like_btn);
        waitUntilGone("broke_contacts", contacted);
        waitForRows(contacts, 0);
    }

    @Test
    public void anEmptyTabsLinkShowsTheTipsOnTheNewsTab() throws Exception {
        claimed.remove("cuid");
        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        box.get().findViewById(R.id.global_menu_box_center).performClick();
        Activity activity = Robolectric.buildActivity(ProfileMyBrokeActivity.class).setup().get();
        ListView claims = list(activity, R.id.profile_my_disclose_viewPager, 1);
        // 马上查看
        claims.getEmptyView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        NewsMainActivity news = (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
        assertEquals(1, news.viewPager.getCurrentItem());
        assertTrue(box.get().findViewById(R.id.global_menu_box_news).isSelected());
        box.pause().stop().destroy();
    }

    @Test
    public void editThenDeleteMyTip() throws Exception {
        final Activity activity = Robolectric.buildActivity(ProfileMyBrokeActivity.class).setup().get();
        ListView published = list(activity, R.id.profile_my_disclose_viewPager, 0);
        waitForRows(published, 1);

        rows(published).getView(0, null, published).findViewById(R.id.item_disclose_manage_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateBrokeTheNewsActivity.class.getName(), edit.getComponent().getClassName());
        UserSession.putInt("broke_guide_step2", 1);
        final CreateBrokeTheNewsActivity create = Robolectric.buildActivity(CreateBrokeTheNewsActivity.class, edit).setup().get();
        BrokeTheNewsFragment fragment = (BrokeTheNewsFragment) create.getSupportFragmentManager()
                .findFragmentById(R.id.create_broke_the_news_fragment);
        assertEquals("我发布的爆料：食堂二楼打饭的女生，扎马尾", fragment.introduceEdit.getText().toString());
        fragment.introduceEdit.setText("改过的爆料：食堂二楼打饭的女生，扎马尾，穿蓝裙子");
        fragment.addTag("蓝裙子");
        create.findViewById(R.id.titleRightButton).performClick();
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertTrue(upload.getBooleanExtra("update_news", false));
        Robolectric.buildService(UploadBrokeNewsService.class, upload).create().startCommand(0, 1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return create.isFinishing();
            }
        });
        assertEquals("改过的爆料：食堂二楼打饭的女生，扎马尾，穿蓝裙子", mine.get("content"));
        assertEquals("[食堂, 蓝裙子]", mine.get("labels").toString());

        tapAndConfirm(published, 0, R.id.item_disclose_manage_del);
        waitForRows(published, 0);
        assertNull(s.records().find("broke", "id", mine.get("id")));
    }

    @Test
    public void anotherUsersTipsLeaveMyCacheAlone() throws Exception {
        UserSession.save("broke_my_broke", "[]");
        UserInfoBean her = new UserInfoBean();
        her.uid = FindScreens.uid(hong);
        her.sex = 0;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileUserBrokeActivity.class);
        intent.putExtra("userInfo", her);
        Activity activity = Robolectric.buildActivity(ProfileUserBrokeActivity.class, intent).setup().get();
        assertEquals("她的爆料", ((TextView) activity.findViewById(R.id.titleCenter)).getText().toString());

        ListView published = list(activity, R.id.profile_user_disclose_viewPager, 0);
        waitForRows(published, 3);
        assertEquals(BrokeServer.id(claimed), row(published, 0).getBro_id());
        ListView claims = list(activity, R.id.profile_user_disclose_viewPager, 1);
        waitForRows(claims, 1);
        assertEquals(BrokeServer.id(mine), row(claims, 0).getBro_id());
        assertEquals("[]", UserSession.getCachedJson("broke_my_broke"));
        assertEquals("", UserSession.getCachedJson("broke_my_claim"));
    }

    @Test
    public void theWantContactListAddsAFriend() throws Exception {
        Map<String, Object> ming = s.user("小明", 1);
        Map<String, Object> gang = s.user("小刚", 1);
        mark("broke_contacts", mine, ming);
        mark("broke_contacts", mine, gang);
        s.records().insert("friends", Records.row("uid", s.me.get("uid"), "friend_uid", gang.get("uid")));

        Activity profile = Robolectric.buildActivity(ProfileMyBrokeActivity.class).setup().get();
        ListView published = list(profile, R.id.profile_my_disclose_viewPager, 0);
        waitForRows(published, 1);
        rows(published).getView(0, null, published).findViewById(R.id.item_disclose_manage_contact).performClick();
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ProfileWantContactListActivity.class.getName(), intent.getComponent().getClassName());

        Activity activity = Robolectric.buildActivity(ProfileWantContactListActivity.class, intent).setup().get();
        final ListView users = ((PullToRefreshListView) activity.findViewById(R.id.global_viewpager_listview)).getRefreshableView();
        waitForRows(users, 2);
        TextView chat = (TextView) rows(users).getView(0, null, users).findViewById(R.id.item_disclose_relation_manage);
        assertEquals("聊天", chat.getText().toString());
        TextView add = (TextView) rows(users).getView(1, null, users).findViewById(R.id.item_disclose_relation_manage);
        assertEquals("加好友", add.getText().toString());
        ming.put("allow_add_with_chat", 2);
        add.performClick();
        FindScreens.waitForToast("添加失败：对方不允许加好友");
        assertEquals("加好友", ((TextView) rows(users).getView(1, null, users)
                .findViewById(R.id.item_disclose_relation_manage)).getText().toString());
        ming.put("allow_add_with_chat", 0);
        add.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "申请中".equals(((TextView) rows(users).getView(1, null, users)
                        .findViewById(R.id.item_disclose_relation_manage)).getText().toString());
            }
        });
        assertNotNull(s.records().find("friend_requests", "friend_uid", ming.get("uid")));
    }
}
