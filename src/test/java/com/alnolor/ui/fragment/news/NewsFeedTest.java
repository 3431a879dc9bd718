package com.alnolor.ui.fragment.news;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.fragment.news.NewsServer.id;
import static com.alnolor.ui.fragment.news.NewsServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.login.AccountScreens;
import com.alnolor.ui.activity.news.NewsDetailActivity;
import com.alnolor.ui.activity.news.NewsMainActivity;
import com.alnolor.ui.dialog.UploadContactsDialog;
import com.alnolor.utils.MessageCacheUtils;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The news page: the home feed in the main box, one user's feed, like, comment, reply, relay, ads. */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {
    private NewsServer ns;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    @Before
    public void start() throws Exception {
        UserSession.clear();
        ns = new NewsServer();
    }

    @After
    public void stop() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        ns.stop();
    }

    /** The news tab as the main box opens it. */
    private NewsMainActivity openNewsTab() throws Exception {
        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        screens.add(box);
        return (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
    }

    /** One user's feed, as the profile screens open it. */
    private NewsMainActivity openFeedOf(Map<String, Object> user) {
        UserInfoBean info = new UserInfoBean();
        info.uid = uid(user);
        info.sex = (Integer) user.get("sex");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsMainActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("uid", info.uid);
        intent.putExtra("userInfo", info);
        ActivityController<NewsMainActivity> screen = Robolectric.buildActivity(NewsMainActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static void waitForNews(final NewsMainFragment fragment, final int count) throws Exception {
        waitUntil(() -> fragment.newsList.size() == count && fragment.adapter.getCount() >= count
                && !fragment.handler.hasMessages(65536));
    }

    /** The row of the list at the news position, as the list draws it. */
    private static View row(NewsMainFragment fragment, int position) {
        ListView list = fragment.listView.getRefreshableView();
        return list.getAdapter().getView(list.getHeaderViewsCount() + position, null, list);
    }

    /** The recommended users' strip at the top of the home feed. */
    private static View strip(NewsMainFragment fragment) {
        ListView list = fragment.listView.getRefreshableView();
        View strip = null;
        for (int i = 0; i < list.getHeaderViewsCount() && strip == null; i++) {
            strip = list.getAdapter().getView(i, null, list).findViewById(R.id.recommendFriendsLayer);
        }
        return strip;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the span over the given text in the view. */
    private static void tapSpan(TextView view, String text) {
        Spanned spanned = (Spanned) view.getText();
        int at = spanned.toString().indexOf(text);
        spanned.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeFeedPagesUntilNothingIsLeftAndPullDownShowsTheNewestFirst() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        for (int i = 1; i <= 12; i++) {
            ns.post(friend, "动态" + i);
        }
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 10);
        View first = row(fragment, 0);
        assertEquals("小红", text(first, R.id.newsItemNick));
        assertEquals("动态12", text(first, R.id.newsItemContent));
        assertTrue(UserSession.getCachedJson("recommend").contains("动态12"));

        // the last row comes into view: the next page continues after the last post shown
        new LastItemVisibleListener(fragment).onLastItemVisible();
        waitForNews(fragment, 12);
        assertEquals("动态1", fragment.newsList.get(11).content);
        new LastItemVisibleListener(fragment).onLastItemVisible();
        waitUntil(() -> fragment.loadState == 0 && !fragment.handler.hasMessages(65536));
        assertEquals(12, fragment.newsList.size());

        ns.post(friend, "刚发的");
        new NewsRefreshListener(fragment).onRefresh(fragment.listView);
        waitUntil(() -> fragment.newsList.size() == 10 && "刚发的".equals(fragment.newsList.get(0).content));
    }

    @Test
    public void theMenuSwitchesBetweenAllAndSinglesPosts() throws Exception {
        Map<String, Object> single = ns.user("单身的", 0, 1);
        Map<String, Object> married = ns.user("已婚的", 1, 3);
        ns.befriend(ns.me, single);
        ns.befriend(ns.me, married);
        ns.post(single, "单身的动态");
        ns.post(married, "已婚的动态");
        NewsMainActivity news = openNewsTab();
        NewsMainFragment fragment = news.newsFragment;
        waitForNews(fragment, 2);

        news.titleLeftButton.performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.profileMenuDialogSingleButton).performClick();
        waitForNews(fragment, 1);
        assertEquals(1, fragment.selectedTab);
        assertEquals("单身的动态", fragment.newsList.get(0).content);
    }

    @Test
    public void aStrangersFeedStopsAtFivePosts() throws Exception {
        Map<String, Object> stranger = ns.user("路人", 0, 1);
        for (int i = 1; i <= 7; i++) {
            ns.post(stranger, "路人的动态" + i);
        }
        // the profile screen keeps what the server says about the user
        Intent profile = new Intent().putExtra("uid", uid(stranger));
        screens.add(Robolectric.buildActivity(ProfileViewActivity.class, profile).setup());
        waitUntil(() -> UserSession.getUser(uid(stranger)).relationType == 3);

        NewsMainActivity news = openFeedOf(stranger);
        assertEquals("她的动态", news.titleCenter.getText().toString());
        NewsMainFragment fragment = news.newsFragment;
        waitForNews(fragment, 5);
        assertEquals(2, fragment.loadState);
        assertEquals("路人的动态7", fragment.newsList.get(0).content);
    }

    @Test
    public void likeAndUnlikeInTheListChangeCountAndNamesAndReachTheServer() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        Map<String, Object> post = ns.post(friend, "来点赞");
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 1);

        row(fragment, 0).findViewById(R.id.newsItemPraise).performClick();
        View liked = row(fragment, 0);
        assertEquals("赞 1", text(liked, R.id.newsItemPraise));
        assertEquals("赞：我", text(liked, R.id.newsItemPraiseNames));
        waitUntil(() -> ns.records().findAll("news_praises", "feedid", id(post)).size() == 1);

        row(fragment, 0).findViewById(R.id.newsItemPraise).performClick();
        View unliked = row(fragment, 0);
        assertEquals("赞", text(unliked, R.id.newsItemPraise));
        assertEquals(View.GONE, unliked.findViewById(R.id.newsItemPraiseNames).getVisibility());
        waitUntil(() -> ns.records().findAll("news_praises", "feedid", id(post)).isEmpty());
    }

    @Test
    public void commentAndReplyFromTheListOfMyFeed() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        Map<String, Object> post = ns.post(ns.me, "我的动态");
        ns.records().insert("news_comments", Records.row("feedid", post.get("id"), "uid", friend.get("uid"),
                "content", "沙发", "time", 1L));
        NewsMainActivity news = openFeedOf(ns.me);
        assertEquals("我的动态", news.titleCenter.getText().toString());
        NewsMainFragment fragment = news.newsFragment;
        waitForNews(fragment, 1);

        row(fragment, 0).findViewById(R.id.newsItemComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, news.findViewById(R.id.news_global_edittext_box).getVisibility());
        news.msgEditText.setText("谢谢");
        news.findViewById(R.id.btn_setting_msg).performClick();
        waitUntil(() -> fragment.newsList.get(0).comment.size() == 2 && !fragment.handler.hasMessages(65536));
        assertEquals(2, fragment.newsList.get(0).commentCount);
        assertEquals(View.GONE, news.findViewById(R.id.news_global_edittext_box).getVisibility());
        Map<String, Object> mine = ns.records().find("news_comments", "content", "谢谢");
        assertEquals(fragment.newsList.get(0).comment.get(1).id, ((Long) mine.get("id")).intValue());

        // tapping the friend's comment answers it
        LinearLayoutComments comments = new LinearLayoutComments(row(fragment, 0));
        tapSpan(comments.get(0), "沙发");
        assertEquals("回复小红:", news.msgEditText.getHint().toString());
        news.msgEditText.setText("不客气");
        news.findViewById(R.id.btn_setting_msg).performClick();
        waitUntil(() -> fragment.newsList.get(0).comment.size() == 3 && !fragment.handler.hasMessages(65536));
        assertEquals("小红", fragment.newsList.get(0).comment.get(2).replyNick);
        Map<String, Object> reply = ns.records().find("news_comments", "content", "不客气");
        assertEquals(ns.records().find("news_comments", "content", "沙发").get("id"), reply.get("reply_id"));
        assertEquals("我 回复 小红：不客气", new LinearLayoutComments(row(fragment, 0)).get(2).getText().toString());
    }

    @Test
    public void relayingAPostAddsMeToItsRelayersAndPutsMyRelayInTheFeed() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        Map<String, Object> post = ns.post(friend, "值得转播");
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 1);

        row(fragment, 0).findViewById(R.id.newsItemRebroadcast).performClick();
        View relayed = row(fragment, 0);
        assertEquals("转播 1", text(relayed, R.id.newsItemRebroadcast));
        assertEquals("转播：我", text(relayed, R.id.newsItemRebroadcastNames));
        waitUntil(() -> ns.records().find("news", "relay_feedid", post.get("id")) != null);

        new NewsRefreshListener(fragment).onRefresh(fragment.listView);
        waitUntil(() -> fragment.newsList.size() == 2 && !fragment.handler.hasMessages(65536));
        NewsInfoBean mine = fragment.newsList.get(0);
        assertEquals(500, mine.type);
        assertEquals(id(post), mine.relayFeedId);
        View row = row(fragment, 0);
        assertEquals("我", text(row, R.id.newsItemNick));
        assertEquals("转发 @小红：", text(row, R.id.newsRelayNick));
        assertEquals("值得转播", text(row, R.id.newsItemContent));
    }

    @Test
    public void longTextFoldsToThreeLinesAndAllLikersShowOnRequest() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        Map<String, Object> post = ns.post(friend, "一\n二\n三\n四\n五\n六");
        for (int i = 1; i <= 12; i++) {
            ns.records().insert("news_praises", Records.row("feedid", post.get("id"),
                    "uid", ns.user("粉丝" + i, 1, 1).get("uid"), "time", 1L));
        }
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 1);
        final ListView list = fragment.listView.getRefreshableView();
        waitUntil(() -> fragment.newsList.get(0).contentIsGetLineCount);
        View shown = list.getChildAt(list.getHeaderViewsCount() - list.getFirstVisiblePosition());
        TextView expand = (TextView) shown.findViewById(R.id.newsItemExpand);
        TextView content = (TextView) shown.findViewById(R.id.newsItemContent);
        assertEquals(View.VISIBLE, expand.getVisibility());
        assertEquals("全文", expand.getText().toString());
        assertEquals(3, content.getMaxLines());
        expand.performClick();
        assertEquals("收起", expand.getText().toString());
        assertEquals(6, content.getMaxLines());
        assertEquals(1, fragment.newsList.get(0).contentIsOpenStatus);
        expand.performClick();
        assertEquals(3, content.getMaxLines());

        TextView likers = (TextView) row(fragment, 0).findViewById(R.id.newsItemPraiseNames);
        assertTrue(likers.getText().toString().endsWith("粉丝10 等12人"));
        tapSpan(likers, "等12人");
        assertTrue(text(row(fragment, 0), R.id.newsItemPraiseNames).endsWith("粉丝11、粉丝12"));
    }

    @Test
    public void aPostsPhotosOpenInThePhotoViewer() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        ns.post(friend, "两张照片", "20001", "20002");
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 1);
        assertEquals(2, fragment.newsList.get(0).contentPhoto.size());
        assertTrue(fragment.newsList.get(0).contentPhoto.get(0).url_small.endsWith("/news/photo/20001_300.jpg"));

        android.widget.GridView grid = (android.widget.GridView) row(fragment, 0).findViewById(R.id.newsItemPhotoGrid);
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.performItemClick(grid, 1, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alnolor.ui.activity.center.ProfilePhotoViewActivity", intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index", -1));
        assertEquals(1, intent.getIntExtra("viewType", 0));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("photoInfo")).size());
    }

    @Test
    public void theFeedShowsTheServersAdAndRecommendedUsersAndAnAdTapIsCounted() throws Exception {
        UserSession.getInstance().friendCount = 0;
        UserSession.getInstance().contactsStatus = 1;
        UserSession.getInstance().showStrangerNews = 1;
        Map<String, Object> other = ns.user("新朋友", 0, 1);
        ns.post(other, "第一条");
        ns.post(other, "第二条");
        Map<String, Object> ad = ns.records().insert("ads", Records.row("url", "http://127.0.0.1:1/ad.png",
                "skip_url", "http://127.0.0.1:1/act", "position", 1, "start_time", 0L, "end_time", 0L));
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 2);
        waitUntil(() -> fragment.adapter.getCount() == 3 && fragment.recommendUsers.size() == 1);

        ListView list = fragment.listView.getRefreshableView();
        int header = list.getHeaderViewsCount();
        assertEquals(1, fragment.adapter.getItemViewType(1));
        assertEquals("第一条", text(row(fragment, 2), R.id.newsItemContent));
        View adRow = list.getAdapter().getView(header + 1, null, list);
        adRow.findViewById(R.id.newsAdIv).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alnolor.ui.activity.web.CommonWebActivity", web.getComponent().getClassName());
        assertEquals("http://127.0.0.1:1/act", web.getStringExtra("params_url"));
        waitUntil(() -> ns.records().find("ad_actions", "ad_id", ad.get("id")) != null);

        View strip = strip(fragment);
        assertEquals(View.VISIBLE, strip.getVisibility());
        TextView nick = (TextView) strip.findViewById(R.id.recommend_friend_nick);
        assertEquals("新朋友", nick.getText().toString());
        nick.performClick();
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.alnolor.ui.activity.center.ProfileViewActivity", profile.getComponent().getClassName());
        assertEquals(uid(other), profile.getLongExtra("uid", 0));
    }

    @Test
    public void afterANewcomerImportsContactsTheRecommendedUsersShow() throws Exception {
        UserSession.getInstance().friendCount = 0;
        UserSession.saveInt("broke_guide_step0", 1);
        Robolectric.setupContentProvider(AccountScreens.Contacts.class, ContactsContract.AUTHORITY);
        AccountScreens.Contacts.rows.clear();
        AccountScreens.Contacts.rows.add(new String[]{"张三", "13800138000"});
        ns.user("新朋友", 0, 1);
        NewsMainFragment fragment = openNewsTab().newsFragment;
        // having seen the guide, a newcomer without friends is asked to import the phone's contacts
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UploadContactsDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.upload_contact_btn).performClick();
        // after the import the feed reloads me from the server; coming back to it shows the strip
        waitUntil(() -> UserSession.getInstance().contactsStatus == 1);
        screens.get(0).pause().resume();
        waitUntil(() -> fragment.recommendUsers.size() == 1);
        assertEquals(View.VISIBLE, strip(fragment).getVisibility());
        assertEquals("新朋友", ((TextView) strip(fragment).findViewById(R.id.recommend_friend_nick)).getText().toString());
    }

    @Test
    public void unreadMessagesShowThePromptAndTheBadgeAndThePromptOpensTheMessages() throws Exception {
        // an earlier check already counted three unread messages
        MessageCacheUtils.save(3, 0);
        for (int i = 0; i < 3; i++) {
            ns.records().insert("messages", Records.row("from", 1L, "to", ns.me.get("uid"), "read", 0));
        }
        NewsMainActivity news = openNewsTab();
        NewsMainFragment fragment = news.newsFragment;
        waitUntil(() -> fragment.msgLayer.getVisibility() == View.VISIBLE);
        assertEquals("新消息：3", ((TextView) fragment.findView(R.id.msgCountWarmInfo)).getText().toString());
        MainBoxActivity box = (MainBoxActivity) news.getParent();
        assertEquals(View.VISIBLE, box.findViewById(R.id.global_menu_news_tip).getVisibility());

        fragment.findView(R.id.msgCountWarmInfo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, fragment.msgLayer.getVisibility());
        assertEquals("com.alnolor.ui.activity.message.MessageMainActivity",
                box.getLocalActivityManager().getCurrentActivity().getClass().getName());
    }

    @Test
    public void theLastPageShowsFromTheCacheWhenTheServerRefuses() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        ns.post(friend, "上次看到的");
        UserSession.getInstance().recommendCount = 1;
        waitForNews(openNewsTab().newsFragment, 1);
        screens.remove(0).pause().stop().destroy();

        // the server no longer knows the session: the page comes from the cache alone
        for (Map<String, Object> session : ns.records().all("sessions")) {
            ns.records().remove("sessions", session);
        }
        NewsMainFragment again = openNewsTab().newsFragment;
        waitForNews(again, 1);
        assertEquals("上次看到的", again.newsList.get(0).content);
    }

    @Test
    public void strangersPostsShowOnlyWhenAllowedAndGroupPostsOnlyToTheGroup() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        Map<String, Object> stranger = ns.user("路人", 1, 1);
        ns.befriend(ns.me, friend);
        ns.post(stranger, "路人的");
        Map<String, Object> forGroup = ns.post(friend, "只给分组9看");
        forGroup.put("group_id", "9");
        ns.post(friend, "大家都能看");
        NewsMainFragment fragment = openNewsTab().newsFragment;
        waitForNews(fragment, 1);
        assertEquals("大家都能看", fragment.newsList.get(0).content);

        UserSession.getInstance().showStrangerNews = 1;
        ns.records().insert("friend_group_members", Records.row("group_id", "9", "uid", ns.me.get("uid")));
        new NewsRefreshListener(fragment).onRefresh(fragment.listView);
        waitForNews(fragment, 3);
        assertEquals("只给分组9看", fragment.newsList.get(1).content);
        assertEquals(2, fragment.newsList.get(2).friendDimen);
    }

    @Test
    public void commentFromTheMainBoxInput() throws Exception {
        Map<String, Object> friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
        ns.post(friend, "评论我");
        NewsMainActivity news = openNewsTab();
        NewsMainFragment fragment = news.newsFragment;
        waitForNews(fragment, 1);
        row(fragment, 0).findViewById(R.id.newsItemComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View input = news.getParent().findViewById(R.id.main_box_input_box);
        assertEquals(View.VISIBLE, input.getVisibility());
        ((EditText) input.findViewById(R.id.input_msg_text)).setText("主页评论");
        input.findViewById(R.id.btn_setting_msg).performClick();
        waitUntil(() -> fragment.newsList.get(0).comment.size() == 1 && !fragment.handler.hasMessages(65536));
        assertEquals(View.GONE, input.getVisibility());
    }

    /** The comment lines of a row. */
    private static final class LinearLayoutComments {
        final android.widget.LinearLayout box;

        LinearLayoutComments(View row) {
            box = (android.widget.LinearLayout) row.findViewById(R.id.newsItemCommentBox);
        }

        TextView get(int i) {
            return (TextView) box.getChildAt(i);
        }
    }
}
