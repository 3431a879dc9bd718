package com.alnolor.ui.activity.news;

import static com.alnolor.ui.activity.find.FindScreens.uid;
import static com.alnolor.ui.fragment.news.NewsServer.id;
import static com.alnolor.ui.fragment.news.NewsServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.dialog.ReportDialog;
import com.alnolor.ui.fragment.news.NewsServer;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A post's detail, opened by feedId: like, relay, comment, reply, delete a comment, delete or report the post. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {
    private NewsServer ns;
    private Map<String, Object> friend;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    @Before
    public void start() throws Exception {
        UserSession.clear();
        ns = new NewsServer();
        friend = ns.user("小红", 0, 1);
        ns.befriend(ns.me, friend);
    }

    @After
    public void stop() {
        for (ActivityController<? extends Activity> screen : screens) {
            screen.pause().stop().destroy();
        }
        ns.stop();
    }

    /** The detail as a feed row opens it: only the feedId is handed over. */
    private NewsDetailActivity openDetail(Map<String, Object> post) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class);
        intent.putExtra("feedId", id(post));
        return openDetail(intent, post);
    }

    private NewsDetailActivity openDetail(Intent intent, Map<String, Object> post) throws Exception {
        assertEquals(NewsDetailActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewsDetailActivity> screen = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        screens.add(screen);
        final NewsDetailActivity detail = screen.get();
        waitUntil(() -> detail.newsInfo.feedId == id(post));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_alert_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The comment at the index as the list shows it. */
    private static View comment(NewsDetailActivity detail, int index) {
        ListView list = detail.commentListView;
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    @Test
    public void likeAndUnlikeInTheDetailAndRelay() throws Exception {
        Map<String, Object> post = ns.post(friend, "详情里点赞");
        NewsDetailActivity detail = openDetail(post);
        assertEquals("小红", text(detail, R.id.detailNick));
        assertEquals("详情里点赞", text(detail, R.id.detailContent));
        assertEquals("举报", detail.titleRightButton.getText().toString());

        detail.findViewById(R.id.detailPraiseButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("赞 1", text(detail, R.id.detailPraiseButton));
        assertEquals(View.VISIBLE, detail.firstPanel.getVisibility());
        assertEquals("我", text(detail.firstPanel, R.id.detailPraiseNames));
        waitUntil(() -> ns.records().findAll("news_praises", "feedid", id(post)).size() == 1);

        detail.findViewById(R.id.detailPraiseButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("赞", text(detail, R.id.detailPraiseButton));
        assertEquals(View.GONE, detail.firstPanel.getVisibility());
        waitUntil(() -> ns.records().findAll("news_praises", "feedid", id(post)).isEmpty());

        detail.findViewById(R.id.detailRebroadcastButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("转播 1", text(detail, R.id.detailRebroadcastButton));
        assertEquals("我", text(detail.secondPanel, R.id.detailRebroadcastNames));
        waitUntil(() -> ns.records().find("news", "relay_feedid", post.get("id")) != null);
    }

    @Test
    public void commentReplyAndDeleteACommentInTheDetail() throws Exception {
        Map<String, Object> post = ns.post(ns.me, "我的详情");
        ns.records().insert("news_comments", Records.row("feedid", post.get("id"), "uid", friend.get("uid"),
                "content", "第一", "time", 1L));
        NewsDetailActivity detail = openDetail(post);
        assertEquals("删除", detail.titleRightButton.getText().toString());
        assertEquals("1", detail.commentCountText.getText().toString());
        assertEquals("第一", text(comment(detail, 0), R.id.itemNewsCommentContent));

        detail.findViewById(R.id.detailCommentButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, detail.inputLayout.getVisibility());
        detail.commentEdit.setText("自己评论");
        detail.findViewById(R.id.btn_setting_msg).performClick();
        waitUntil(() -> detail.newsInfo.comment.size() == 2);
        assertEquals(View.GONE, detail.inputLayout.getVisibility());
        assertEquals("2", detail.commentCountText.getText().toString());
        assertEquals("自己评论", ns.records().find("news_comments", "id", detail.newsInfo.comment.get(1).id).get("content"));

        // tapping the friend's comment answers it
        ListView list = detail.commentListView;
        list.performItemClick(comment(detail, 0), list.getHeaderViewsCount(), 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("回复小红:", detail.commentEdit.getHint().toString());
        detail.commentEdit.setText("回你");
        detail.findViewById(R.id.btn_setting_msg).performClick();
        waitUntil(() -> detail.newsInfo.comment.size() == 3 && !"".equals(detail.newsInfo.comment.get(2).replyNick));
        assertEquals("回复 小红：回你", text(comment(detail, 2), R.id.itemNewsCommentContent));
        Map<String, Object> reply = ns.records().find("news_comments", "content", "回你");
        assertEquals(ns.records().find("news_comments", "content", "第一").get("id"), reply.get("reply_id"));

        // the post's author deletes the friend's comment
        list.getOnItemLongClickListener().onItemLongClick(list, comment(detail, 0), list.getHeaderViewsCount(), 0);
        confirm();
        waitUntil(() -> detail.newsInfo.comment.size() == 2);
        assertEquals("自己评论", detail.newsInfo.comment.get(0).content);
        assertEquals("2", detail.commentCountText.getText().toString());
        assertNull(ns.records().find("news_comments", "content", "第一"));
    }

    @Test
    public void deletingMyPostRemovesItFromTheOpenFeed() throws Exception {
        Map<String, Object> kept = ns.post(ns.me, "留着");
        Map<String, Object> post = ns.post(ns.me, "要删的");
        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        screens.add(box);
        final NewsMainActivity news = (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
        final android.widget.ListAdapter feed = ((android.widget.HeaderViewListAdapter) ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                news.findViewById(R.id.newsMainListView)).getRefreshableView().getAdapter()).getWrappedAdapter();
        waitUntil(() -> feed.getCount() == 2);

        // the row of the newest post opens its detail
        ListView rows = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                news.findViewById(R.id.newsMainListView)).getRefreshableView();
        rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
        NewsDetailActivity detail = openDetail(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), post);
        detail.titleRightButton.performClick();
        confirm();
        waitUntil(detail::isFinishing);
        assertEquals(-1, ((Number) post.get("status")).intValue());
        waitUntil(() -> feed.getCount() == 1);
        assertEquals(id(kept), ((com.alnolor.data.beans.NewsInfoBean) feed.getItem(0)).feedId);
    }

    @Test
    public void aRelayedPostIsReportedUnderItsOriginal() throws Exception {
        Map<String, Object> original = ns.post(friend, "原动态");
        Map<String, Object> relay = ns.records().insert("news", Records.row("uid", friend.get("uid"), "type", 500,
                "content", "", "pids", new ArrayList<String>(), "relay_feedid", original.get("id"), "group_id", "1",
                "time", 2L, "status", 0));
        NewsDetailActivity detail = openDetail(relay);
        assertEquals("转发 @小红：", text(detail, R.id.newsRelayNick));
        assertEquals("原动态", text(detail, R.id.detailContent));

        detail.titleRightButton.performClick();
        ReportDialog report = (ReportDialog) ShadowDialog.getLatestDialog();
        ListView reasons = (ListView) report.findViewById(R.id.report_dialog_list);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        waitUntil(() -> ns.records().find("reports", "fid", String.valueOf(id(original))) != null);
        Map<String, Object> row = ns.records().find("reports", "fid", String.valueOf(id(original)));
        assertEquals("3", row.get("type"));
        assertEquals(String.valueOf(uid(friend)), row.get("uid"));
    }
}
