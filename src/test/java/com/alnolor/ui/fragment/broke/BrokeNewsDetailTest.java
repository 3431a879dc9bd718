package com.alnolor.ui.fragment.broke;

import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.broke.BrokeNewsDetailActivity;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.activity.center.ProfilePhotoViewActivity;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.dialog.ReportDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

/** A tip's detail: photos, likers and comments; like, comment, reply, delete, report; claim and contact. */
@RunWith(RobolectricTestRunner.class)
public class BrokeNewsDetailTest {
    private BrokeServer s;
    private Map<String, Object> owner;
    private Map<String, Object> tip;

    @Before
    public void start() throws Exception {
        s = new BrokeServer();
        owner = s.user("小红", 0);
        tip = s.tip(owner, "今天在图书馆三楼遇到一个看书的男生，穿白衬衫", "图书馆", "白衬衫");
    }

    @After
    public void stop() {
        s.stop();
    }

    private BrokeNewsDetailActivity activity;
    private BrokeNewsDetailFragment fragment;

    /** The detail as a list row or my tips open it: the bro_id extra. */
    private void open(Object broId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokeNewsDetailActivity.class);
        intent.putExtra("bro_id", Long.parseLong(String.valueOf(broId)));
        activity = Robolectric.buildActivity(BrokeNewsDetailActivity.class, intent).setup().get();
        fragment = (BrokeNewsDetailFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.broke_news_detail_fragment);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.newsBean.getBro_id().length() > 0 && !fragment.loadingComments
                        && !fragment.handler.hasMessages(293);
            }
        });
    }

    private Map<String, Object> comment(Map<String, Object> author, String content) {
        return s.records().insert("broke_comments", Records.row("bro_id", tip.get("id"), "uid", author.get("uid"),
                "content", content, "time", System.currentTimeMillis() / 1000, "reply_uid", null));
    }

    private View commentRow(int i) {
        ListView list = fragment.listView.getRefreshableView();
        return fragment.commentAdapter.getView(i, null, list);
    }

    private void menu(String item) {
        activity.findViewById(R.id.titleRightButton).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout box = (LinearLayout) popup.getContentView().findViewById(R.id.dialog_right_top_box);
        for (int i = 0; i < box.getChildCount(); i++) {
            Button button = (Button) box.getChildAt(i).findViewById(R.id.item_dialog_top_right_btn);
            if (item.equals(button.getText().toString())) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + item);
    }

    private void waitFor(Callable<Boolean> condition) throws Exception {
        waitUntil(condition);
    }

    @Test
    public void detailShowsPhotosLikersAndCommentsFiveThenTen() throws Exception {
        Map<String, Object> fan = s.user("小明", 1);
        s.records().insert("broke_likes", Records.row("bro_id", tip.get("id"), "uid", fan.get("uid"), "time", 1L));
        for (int i = 1; i <= 7; i++) {
            comment(fan, "第" + i + "条评论");
        }
        open(tip.get("id"));
        final TextView fans = (TextView) activity.findViewById(R.id.broke_news_detail_header_fans);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fans.getText().toString().contains("小明");
            }
        });

        assertEquals("今天在图书馆三楼遇到一个看书的男生，穿白衬衫", fragment.introduceText.getText().toString());
        assertEquals(5, fragment.comments.size());
        assertEquals("第7条评论", fragment.comments.get(0).getContent());
        assertEquals("7", ((TextView) activity.findViewById(R.id.broke_news_detail_header_btn_comment)).getText().toString());
        assertEquals(1, fragment.photoList.getAdapter().getItemCount());

        // scrolled to the end of the comments: the next ten, without the five already shown
        ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener) org.robolectric.util.ReflectionHelpers
                .getField(fragment.listView, "mOnLastItemVisibleListener")).onLastItemVisible();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.comments.size() == 7;
            }
        });
        assertEquals("第1条评论", fragment.comments.get(6).getContent());

        // the large photo opens the photo viewer with the tip's photos
        View photo = fragment.getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.broke_news_detail_header_photos);
        photo.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfilePhotoViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra("viewType", 0));
        assertEquals(1, ((java.util.ArrayList<?>) viewer.getSerializableExtra("photoInfo")).size());
    }

    @Test
    public void aDeletedTipSaysSoAndCloses() throws Exception {
        s.records().remove("broke", tip);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrokeNewsDetailActivity.class);
        intent.putExtra("bro_id", Long.parseLong(BrokeServer.id(tip)));
        activity = Robolectric.buildActivity(BrokeNewsDetailActivity.class, intent).setup().get();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("该爆料已被删除", lastToast());
    }

    @Test
    public void aTipWithoutPhotosIsShared() throws Exception {
        tip.put("photos", new java.util.ArrayList<Object>());
        open(tip.get("id"));
        menu("分享");
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.share_pop_grid));
    }

    @Test
    public void likeCommentReplyReportAndDeleteAComment() throws Exception {
        final Map<String, Object> other = s.user("小明", 1);
        comment(other, "我也见过他");
        open(tip.get("id"));

        activity.findViewById(R.id.broke_news_detail_header_like_box).performClick();
        assertEquals(1, fragment.newsBean.getLike_status());
        assertEquals("1", ((TextView) activity.findViewById(R.id.broke_news_detail_header_btn_like)).getText().toString());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find("broke_likes", "bro_id", tip.get("id")) != null;
            }
        });

        // a comment
        EditText input = (EditText) activity.findViewById(R.id.input_msg_text);
        input.setText("我知道他是谁");
        activity.findViewById(R.id.btn_setting_msg).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.comments.size() == 2;
            }
        });
        assertEquals("我知道他是谁", fragment.comments.get(0).getContent());
        assertEquals("2", ((TextView) activity.findViewById(R.id.broke_news_detail_header_btn_comment)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // a reply to the other user's comment: tap it, type, send
        commentRow(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("回复：小明", input.getHint().toString());
        input.setText("是同班同学");
        activity.findViewById(R.id.btn_setting_msg).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.comments.size() == 3;
            }
        });
        Map<String, Object> reply = s.records().find("broke_comments", "content", "是同班同学");
        assertEquals(other.get("uid"), reply.get("reply_uid"));
        assertEquals("回复小明：是同班同学",
                ((TextView) commentRow(0).findViewById(R.id.item_disclose_user_comment_content)).getText().toString());

        // report the other user's comment
        commentRow(2).findViewById(R.id.item_disclose_user_comment_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ReportDialog);
        ListView reasons = (ListView) report.findViewById(R.id.report_dialog_list);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find("reports", "type", "5") != null;
            }
        });
        assertEquals(String.valueOf(other.get("uid")), s.records().find("reports", "type", "5").get("uid"));

        // someone else's comment on someone else's tip: a long press offers no delete
        Dialog shown = ShadowDialog.getLatestDialog();
        commentRow(2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown == ShadowDialog.getLatestDialog());

        // delete my comment: long press, confirm
        commentRow(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.comments.size() == 2;
            }
        });
        assertNull(s.records().find("broke_comments", "content", "我知道他是谁"));
    }

    @Test
    public void claimThenContactTheClaimerAndAddAsFriend() throws Exception {
        // the owner claims at once; the claimer's card shows
        Map<String, Object> viewer = s.me;
        s.logIn(owner);
        open(tip.get("id"));
        menu("认领");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.newsBean.getClaim_status() == 2;
            }
        });
        assertEquals(owner.get("uid"), tip.get("cuid"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.broke_news_detail_header_claim_user_box).getVisibility());

        // another user contacts the claimer: the chat opens with the tip and the server knows
        s.logIn(viewer);
        open(tip.get("id"));
        activity.findViewById(R.id.broke_news_detail_header_contact_box).performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(String.valueOf(owner.get("uid")), chat.getStringExtra("oid"));
        assertEquals(BrokeServer.id(tip), chat.getStringExtra("bro_id"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find("broke_contacts", "bro_id", tip.get("id")) != null;
            }
        });

        // and asks the claimer to be a friend (185)
        activity.findViewById(R.id.broke_news_detail_header_btn_add).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.newsBean.getCuid_info().getFriend() == 3;
            }
        });
        assertNotNull(s.records().find("friend_requests", "friend_uid", owner.get("uid")));
        assertEquals("已申请", fragment.addFriendBtn.getText().toString());
    }

    @Test
    public void someoneElsesClaimWaitsAndReportAndTheOwnerCanDeleteCommentsEditOrDelete() throws Exception {
        comment(s.me, "我来认领");
        open(tip.get("id"));
        menu("认领");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.newsBean.getClaim_status() == 1;
            }
        });
        assertNull(tip.get("cuid"));
        assertNotNull(s.records().find("broke_claims", "bro_id", tip.get("id")));

        // report the tip from the menu
        menu("举报");
        shadowOf(Looper.getMainLooper()).idle();
        ListView reasons = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.report_dialog_list);
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return s.records().find("reports", "type", "4") != null;
            }
        });
        assertEquals(BrokeServer.id(tip), s.records().find("reports", "type", "4").get("bro_id"));

        // the tip's owner deletes another user's comment
        s.logIn(owner);
        open(tip.get("id"));
        commentRow(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.comments.isEmpty();
            }
        });
        assertNull(s.records().find("broke_comments", "content", "我来认领"));

        menu("编辑");
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateBrokeTheNewsActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(BrokeServer.id(tip), ((com.alnolor.data.beans.BrokeNewsBean) edit.getSerializableExtra("ext")).getBro_id());

        menu("删除");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertNull(s.records().find("broke", "id", tip.get("id")));
    }

    @Test
    public void aClaimTheServerRefusesIsNotReportedAsSent() throws Exception {
        open(tip.get("id"));
        // meanwhile someone else has claimed the tip
        tip.put("cuid", s.user("阿刚", 1).get("uid"));
        menu("认领");
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该爆料已被认领", lastToast());
    }
}
