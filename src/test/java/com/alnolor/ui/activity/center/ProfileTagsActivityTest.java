package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

/** My tags: list, add (recommended or typed), remove and save, and the records of who tagged whom. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTagsActivityTest extends FindScreens.LoggedIn {
    private Map<String, Object> li;

    @Before
    public void setUp() throws Exception {
        li = user(server, "李四", 0);
        tag(9001L, "阳光", me, me);
        tag(9002L, "靠谱", li, li);
    }

    /** The tag on the user, put there by the voter. */
    private void tag(long tid, String title, Map<String, Object> user, Map<String, Object> voter) {
        if (server.records().find("tags", "tid", tid) == null) {
            server.records().insert("tags", Records.row("tid", tid, "title", title));
        }
        server.records().insert("user_tags", Records.row("uid", user.get("uid"), "tid", tid, "ctime", 1700000000L));
        server.records().insert("tag_votes", Records.row("uid", user.get("uid"), "tid", tid, "voter", voter.get("uid")));
    }

    private ProfileTagsActivity open() throws Exception {
        final ProfileTagsActivity activity = Robolectric.buildActivity(ProfileTagsActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.myTags.size() == 1 && activity.shownRecommendTags.size() == 1;
            }
        });
        return activity;
    }

    @Test
    public void addARecommendedTag() throws Exception {
        final ProfileTagsActivity activity = open();
        assertEquals("阳光", activity.myTags.get(0).name);
        assertEquals("靠谱", activity.shownRecommendTags.get(0).name);
        LinearLayout recommend = (LinearLayout) activity.findViewById(R.id.profile_recommend_tags_box);
        ((LinearLayout) recommend.getChildAt(0)).getChildAt(0).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.myTags.size() == 2;
            }
        });
        assertTrue(activity.shownRecommendTags.isEmpty());
        assertEquals(2, server.records().findAll("user_tags", "uid", me.get("uid")).size());
    }

    private void typeTag(ProfileTagsActivity activity, String title) {
        activity.findViewById(R.id.profile_tags_add_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_dialog_input)).setText(title);
        dialog.findViewById(R.id.edit_text_dialog_ok).performClick();
    }

    @Test
    public void anExistingTagAndASensitiveWordAreRefused() throws Exception {
        ProfileTagsActivity activity = open();
        typeTag(activity, "阳光");
        waitForToast("添加失败：标签已经存在");
        typeTag(activity, "色情");
        waitForToast("添加失败：包含敏感词！");
        assertEquals(1, activity.myTags.size());
        assertEquals(1, server.records().findAll("user_tags", "uid", me.get("uid")).size());
    }

    @Test
    public void aRemovedTagGoesWhenSavedOnBack() throws Exception {
        final ProfileTagsActivity activity = open();
        LinearLayout mine = (LinearLayout) activity.findViewById(R.id.profile_my_tags_box);
        ((LinearLayout) mine.getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, activity.myTags.get(0).isSelected);
        activity.titleLeftButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertTrue(server.records().findAll("user_tags", "uid", me.get("uid")).isEmpty());
    }

    @Test
    public void recordsShowWhoTaggedMeAndALongPressDeletesOne() throws Exception {
        tag(9002L, "靠谱", me, li);
        final ProfileTagsActivity activity = open2();
        activity.findViewById(R.id.profile_tag_tab2).performClick();
        assertEquals(1, activity.tagRecords.size());
        ListView list = activity.recordListView.getRefreshableView();
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        View row = activity.recordAdapter.getView(0, null, list);
        assertEquals("李四 给你贴了标签「靠谱」",
                ((TextView) row.findViewById(R.id.item_tags_history_content)).getText().toString());

        // the list's first row is the pull-to-refresh header
        list.getOnItemLongClickListener().onItemLongClick(list, row, 1, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();
        waitForToast("删除成功");
        assertTrue(activity.tagRecords.isEmpty());
        assertNotNull(server.records().find("tag_record_hidden", "uid", me.get("uid")));
    }

    private ProfileTagsActivity open2() throws Exception {
        final ProfileTagsActivity activity = Robolectric.buildActivity(ProfileTagsActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.myTags.size() == 2 && activity.tagRecords.size() == 1;
            }
        });
        return activity;
    }
}
