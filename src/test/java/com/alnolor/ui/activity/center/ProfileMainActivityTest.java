package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.idle;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.text;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.alnolor.R;
import com.alnolor.config.ActionNames;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.broke.ProfileMyBrokeActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.activity.setting.SettingMainActivity;
import com.alnolor.ui.activity.web.CommonWebActivity;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;

/** My page, the main box's "center" tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileMainActivityTest extends FindScreens.LoggedIn {

    private ProfileMainActivity open() throws Exception {
        final ProfileMainActivity activity = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((LinearLayout) activity.findViewById(R.id.profile_groups_box)).getChildCount() > 0;
            }
        });
        return activity;
    }

    private void groupWithMe() {
        server.records().insert("groups", Records.row("group_id", 501L, "title", "驴友群", "uid", me.get("uid"), "status", 1));
        server.records().insert("group_members", Records.row("group_id", 501L, "uid", me.get("uid"), "show", 0));
    }

    @Test
    public void showsMyDataTagsAndGroupsFromTheServer() throws Exception {
        me.put("intro", "认真生活");
        me.put("height", "170");
        me.put("influence", 8);
        server.records().insert("tags", Records.row("tid", 9001L, "title", "阳光"));
        server.records().insert("user_tags", Records.row("uid", me.get("uid"), "tid", 9001L, "ctime", 1700000000L));
        server.records().insert("tag_votes", Records.row("uid", me.get("uid"), "tid", 9001L, "voter", me.get("uid")));
        server.records().insert("photos", Records.row("pid", "7001", "uid", me.get("uid"), "type", 1, "time", 1L,
                "bytes", new byte[]{1}));
        groupWithMe();

        final ProfileMainActivity activity = open();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.tagList.size() == 1 && "认真生活".equals(text(activity, R.id.profile_signer));
            }
        });
        assertEquals("170厘米", text(activity, R.id.profile_height_text));
        assertEquals("影响力：8", text(activity, R.id.profile_main_influence));
        assertEquals("阳光", activity.tagList.get(0).name);
        assertEquals("相册(1)", text(activity, R.id.profile_photo_count));

        ((LinearLayout) activity.findViewById(R.id.profile_photo_box)).getChildAt(0).performClick();
        Intent photo = nextStarted(activity);
        assertEquals(ProfilePhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("7001", ((PhotoInfoBean) ((List<?>) photo.getSerializableExtra("photoInfo")).get(0)).pid);

        ((LinearLayout) activity.findViewById(R.id.profile_groups_box)).getChildAt(0).performClick();
        Intent chat = nextStarted(activity);
        assertEquals(ChatMainActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(501, chat.getIntExtra("group_id", 0));

        int[] entries = {R.id.profile_main_setting_button, R.id.profile_main_disclose, R.id.profile_main_influence};
        Class<?>[] pages = {SettingMainActivity.class, ProfileMyBrokeActivity.class, ProfileInfluenceActivity.class};
        for (int i = 0; i < entries.length; i++) {
            activity.findViewById(entries[i]).performClick();
            assertEquals(pages[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }

    private void editNick(ProfileMainActivity activity, String nick) {
        activity.findViewById(R.id.profile_nick).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text_dialog_input)).setText(nick);
        dialog.findViewById(R.id.edit_text_dialog_ok).performClick();
    }

    @Test
    public void editTheNicknameAndASensitiveOneIsRefused() throws Exception {
        groupWithMe();
        ProfileMainActivity activity = open();
        editNick(activity, "小明");
        waitForToast("保存成功");
        assertEquals("小明", me.get("nick"));
        assertEquals("小明", text(activity, R.id.profile_nick));
        assertEquals("小明", UserSession.getInstance().nick);

        editNick(activity, "色情小明");
        waitForToast("昵称含有敏感词");
        assertEquals("小明", me.get("nick"));
    }

    @Test
    public void fieldBoxesOpenTheEditorForResult() throws Exception {
        groupWithMe();
        ProfileMainActivity activity = open();
        activity.findViewById(R.id.profile_edit_height_box).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ProfileEditActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("height", started.intent.getStringExtra("type"));
        assertEquals(107, started.requestCode);
        assertTrue(activity.isEditing());
    }

    @Test
    public void inviteSharesAndTheCardPageOpens() throws Exception {
        groupWithMe();
        ProfileMainActivity activity = open();
        activity.findViewById(R.id.profile_confirm_invite).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_pop_grid)).performItemClick(null, 0, 0);
        // the share stand-in reports an error
        waitForToast("好友邀请失败！！");

        activity.titleRightButton.performClick();
        ((ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.dialog_right_top_box)).getChildAt(1).performClick();
        Intent card = nextStarted(activity);
        assertEquals(CommonWebActivity.class.getName(), card.getComponent().getClassName());
        assertEquals(ActionNames.PROFILE_CARD_URL + "?myuid=" + me.get("uid") + "&uid=" + me.get("uid"),
                card.getStringExtra("params_url"));
    }

    @Test
    public void shareTheSosPosterReportsTheResult() throws Exception {
        groupWithMe();
        ProfileMainActivity activity = open();
        activity.titleRightButton.performClick();
        ViewGroup box = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.dialog_right_top_box);
        // the first option is 求脱单
        box.getChildAt(0).performClick();
        idle();
        GridView platforms = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_pop_grid);
        platforms.performItemClick(null, 0, 0);
        // the share stand-in reports an error
        waitForToast("分享失败！！");
    }
}
