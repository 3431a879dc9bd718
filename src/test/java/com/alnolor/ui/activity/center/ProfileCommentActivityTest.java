package com.alnolor.ui.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.alnolor.R;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.dialog.UserCommentDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Comments on a user: the screen's own loader, batch mode for the owner, the comment dialog for a visitor. */
@RunWith(RobolectricTestRunner.class)
public class ProfileCommentActivityTest extends FindScreens.LoggedIn {

    private ProfileCommentActivity open(long uid) {
        Intent intent = new Intent().putExtra("uid", uid).putExtra("sex", 0);
        ProfileCommentActivity activity = Robolectric.buildActivity(ProfileCommentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    @Test
    public void ownerLoadsCommentsAndTogglesBatchMode() {
        ProfileCommentActivity activity = open((Long) me.get("uid"));
        assertEquals(3, activity.adapter.getCount());
        activity.titleRightButton.performClick();
        assertTrue(activity.adapter.isBatchMode());
        assertEquals("批量删除", activity.titleRightButton.getText().toString());
        activity.titleRightButton.performClick();
        assertFalse(activity.adapter.isBatchMode());
        assertEquals("批量管理", activity.titleRightButton.getText().toString());
    }

    @Test
    public void visitorWritesAComment() {
        ProfileCommentActivity activity = open((Long) me.get("uid") + 1000);
        assertEquals("她收到的评论", activity.titleCenter.getText().toString());
        activity.titleRightButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserCommentDialog);
        ((EditText) dialog.findViewById(R.id.user_comment_input)).setText("人很好");
        dialog.findViewById(R.id.user_comment_ok).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.adapter.isBatchMode());
    }
}
