package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.alnolor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** A contact who has not joined: invite, add a tag (sensitive words refused), agree with a tag. */
@RunWith(RobolectricTestRunner.class)
public class NotJoinUserActivityTest extends FindScreens.LoggedIn {
    private NotJoinUserActivity activity;

    @Before
    public void setUp() throws Exception {
        Intent intent = new Intent().putExtra("code", "13900001111").putExtra("nick", "张三").putExtra("uid", "777");
        activity = Robolectric.buildActivity(NotJoinUserActivity.class, intent).setup().get();
        FindScreens.idle();
    }

    private Dialog addTag(String title) {
        activity.findViewById(R.id.item_tag_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.add_tag_input_tag)).setText(title);
        dialog.findViewById(R.id.add_tag_ok_btn).performClick();
        return dialog;
    }

    @Test
    public void invitesByMessage() {
        activity.findViewById(R.id.not_join_invite_btn).performClick();
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals("smsto:13900001111", sms.getData().toString());
    }

    @Test
    public void addTagThenAgreeAndTakeItBack() throws Exception {
        addTag("靠谱");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagsList.size() == 1;
            }
        });
        assertEquals("靠谱", activity.tagsList.get(0).name);
        assertEquals("靠谱", server.records().find("tags", "title", "靠谱").get("title"));

        // the one who added it agrees; a tap takes that back
        LinearLayout box = (LinearLayout) activity.findViewById(R.id.not_join_tags_box);
        ((LinearLayout) box.getChildAt(0)).getChildAt(0).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagsList.get(0).clickNum == 0;
            }
        });
        assertEquals(0, activity.tagsList.get(0).isClicked);
    }

    @Test
    public void sensitiveOrRepeatedTagsAreRefused() throws Exception {
        addTag("他是个赌博的人");
        waitForToast("标签添加失败：包含敏感词！");
        addTag("靠谱");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagsList.size() == 1;
            }
        });
        addTag("靠谱");
        waitForToast("添加失败：标签已经存在");
        assertEquals(1, server.records().findAll("user_tags", "uid", "777").size());
    }
}
