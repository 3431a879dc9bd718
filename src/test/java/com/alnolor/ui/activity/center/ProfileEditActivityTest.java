package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.befriend;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.text;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.alnolor.R;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.find.NoFriendsActivity;
import com.alnolor.ui.activity.message.AddGroupMemebersActivity;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** The field editor (birthday, height, ..., relationship status) and the signature, as my page opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditActivityTest extends FindScreens.LoggedIn {

    private ProfileEditActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileEditActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("userInfo", UserSession.userInfo);
        return Robolectric.buildActivity(ProfileEditActivity.class, intent).setup().get();
    }

    private static void finished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test
    public void heightLocationAndAddressAreSavedOnBack() throws Exception {
        ProfileEditActivity activity = open("height");
        activity.findViewById(R.id.profile_height_edit_box).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.wv_single)).setValue(32);
        picker.findViewById(R.id.scroll_picker_ok).performClick();
        assertEquals("172厘米", text(activity, R.id.profile_height_text));
        activity.findViewById(R.id.profile_location_edit_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.scroll_picker_ok).performClick();
        activity.inputEdit.setText("人民路1号 ");

        activity.titleLeftButton.performClick();
        finished(activity);
        assertEquals("172", me.get("height"));
        assertEquals(activity.userInfo.province + " " + activity.userInfo.city, text(activity, R.id.profile_location_text));
        assertEquals(activity.userInfo.province, me.get("province"));
        assertEquals("人民路1号", me.get("address"));
        assertEquals(172, UserSession.getInstance().height);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void birthdayGivesAgeAndConstellation() throws Exception {
        ProfileEditActivity activity = open("birth");
        activity.findViewById(R.id.profile_birth_edit_box).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.wv_year)).setValue(1990);
        ((NumberPicker) picker.findViewById(R.id.wv_month)).setValue(1);
        ((NumberPicker) picker.findViewById(R.id.wv_day)).setValue(25);
        picker.findViewById(R.id.scroll_picker_ok).performClick();
        assertEquals("水瓶座", activity.userInfo.constellation);
        assertEquals(AvatarUtils.getAge("1990-01-25"), activity.userInfo.age);

        activity.titleLeftButton.performClick();
        finished(activity);
        assertEquals("水瓶座", me.get("constellation"));
        assertEquals("1990", me.get("birthYear"));
    }

    private ProfileEditActivity chooseMarriage(int position) {
        ProfileEditActivity activity = open("marry");
        ListView list = (ListView) activity.findViewById(R.id.profile_marriage_list);
        list.performItemClick(null, position, 0);
        activity.titleLeftButton.performClick();
        return activity;
    }

    @Test
    public void inLoveAsksFriendsForHelp() throws Exception {
        befriend(server, me, user(server, "王五", 1));
        ProfileEditActivity activity = chooseMarriage(1);
        Intent intent = nextStarted(activity);
        assertEquals(AddGroupMemebersActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("profile_marriage_for_help", intent.getStringExtra("from"));
        assertEquals("2", me.get("marriage"));
        assertEquals("2", me.get("marriageStatus"));
    }

    @Test
    public void withoutFriendsTheNoFriendsPageOpens() throws Exception {
        ProfileEditActivity activity = chooseMarriage(2);
        Intent intent = nextStarted(activity);
        assertEquals(NoFriendsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", me.get("marriage"));
    }

    @Test
    public void singleIsSavedAndTheEditorCloses() throws Exception {
        ProfileEditActivity activity = chooseMarriage(0);
        finished(activity);
        assertEquals("1", me.get("marriage"));
        assertEquals(1, UserSession.getInstance().marriageStatus);
    }

    @Test
    public void signatureIsSavedOnBackAndCutToItsWidth() throws Exception {
        ProfileSignerActivity activity = Robolectric.buildActivity(ProfileSignerActivity.class).setup().get();
        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 150; i++) {
            longText.append("好");
        }
        activity.signerEdit.setText(longText);
        assertTrue(activity.signerEdit.getText().length() < 150);

        activity.signerEdit.setText("认真生活");
        activity.titleLeftButton.performClick();
        finished(activity);
        assertEquals("认真生活", me.get("intro"));
    }
}
