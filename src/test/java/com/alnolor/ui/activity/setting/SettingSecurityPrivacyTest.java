package com.alnolor.ui.activity.setting;

import static com.alnolor.ui.activity.find.FindScreens.confirm;
import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.text;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static com.alnolor.ui.activity.login.AccountScreens.addUser;
import static com.alnolor.ui.activity.login.AccountScreens.checkCode;
import static com.alnolor.ui.activity.login.AccountScreens.click;
import static com.alnolor.ui.activity.login.AccountScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.ui.activity.login.ResetPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The settings rows 安全设置, 隐私设置 and 黑名单, each page opened from the settings page. */
@RunWith(RobolectricTestRunner.class)
public class SettingSecurityPrivacyTest extends FindScreens.WithServer {
    private Map<String, Object> me;

    @Before
    public void logIn() throws Exception {
        me = addUser(server, "13800000001", "secret1");
        assertEquals(MainBoxActivity.class.getName(), logIn("13800000001").getComponent().getClassName());
    }

    private static Intent logIn(String mobile) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_input_mobile, mobile);
        type(login, R.id.login_input_password, "secret1");
        click(login, R.id.login_btn_login);
        return nextStarted(login);
    }

    private static <T extends Activity> T open(Activity from, int row, Class<T> page) {
        click(from, row);
        return Robolectric.buildActivity(page, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    private static <T extends Activity> T fromSettings(int row, Class<T> page) {
        return open(Robolectric.buildActivity(SettingMainActivity.class).setup().get(), row, page);
    }

    @Test
    public void securityChangesMyMobileWithACheckCode() throws Exception {
        SettingSecurityActivity security = fromSettings(R.id.settingSecutiryButton, SettingSecurityActivity.class);
        assertEquals("13800000001", text(security, R.id.settingSecurityAccountInfo));
        click(security, R.id.settingSecurityChangePwdButton);
        assertEquals(ResetPasswordActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());

        final SettingChangeMobileActivity page = open(security, R.id.settingSecurityChangeMobileButton, SettingChangeMobileActivity.class);
        type(page, R.id.setting_change_mobile_input, "2390000002");
        click(page, R.id.setting_change_mobile_get_code);
        assertEquals(page.getString(R.string.please_input_true_mobile_number), lastToast());
        type(page, R.id.setting_change_mobile_input, "13900000002");
        click(page, R.id.setting_change_mobile_get_code);
        String code = checkCode(server, "13900000002");
        type(page, R.id.setting_change_mobile_code, code + "1");
        click(page, R.id.titleRightButton);
        waitForToast("验证码错误");
        type(page, R.id.setting_change_mobile_code, code);
        click(page, R.id.titleRightButton);
        waitUntil(page::isFinishing);

        assertEquals("13900000002", me.get("mobile"));
        assertEquals("13900000002", text(fromSettings(R.id.settingSecutiryButton, SettingSecurityActivity.class),
                R.id.settingSecurityAccountInfo));
        assertEquals(MainBoxActivity.class.getName(), logIn("13900000002").getComponent().getClassName());
    }

    @Test
    public void privacySwitchesAndWhoMayAddMeAreKeptByTheServer() throws Exception {
        SettingPrivacyActivity page = fromSettings(R.id.settingPrivacyButton, SettingPrivacyActivity.class);
        LinearLayout rows = (LinearLayout) page.findViewById(R.id.settingPrivacyTxt).getParent();
        waitUntil(() -> rows.getChildCount() > 3);
        assertEquals("允许任何人加我为好友", text(page, R.id.settingPrivacyTxt));
        CheckBox first = (CheckBox) rows.getChildAt(3);
        assertTrue(first.isChecked());
        first.performClick();
        waitUntil(() -> server.records().find("privacy", "uid", me.get("uid")) != null);

        SettingPrivacyFriendAndChatActivity choose = open(page, R.id.settingPrivacyTxt, SettingPrivacyFriendAndChatActivity.class);
        choose.listView.performItemClick(choose.listView.getAdapter().getView(2, null, choose.listView), 2, 2);
        waitUntil(choose::isFinishing);
        // 别人的主页加我时读它（friendStatus 2：不能加）
        assertEquals(2, me.get("allow_add_with_chat"));

        SettingPrivacyActivity again = fromSettings(R.id.settingPrivacyButton, SettingPrivacyActivity.class);
        LinearLayout kept = (LinearLayout) again.findViewById(R.id.settingPrivacyTxt).getParent();
        waitUntil(() -> kept.getChildCount() > 3);
        assertFalse(((CheckBox) kept.getChildAt(3)).isChecked());
        assertEquals("不允许任何人加我为好友", text(again, R.id.settingPrivacyTxt));
    }

    @Test
    public void blackListUnblocksAndTheProfileOffersToBlockAgain() throws Exception {
        Map<String, Object> li = user(server, "李四", 0);
        server.records().insert("blacks", Records.row("uid", me.get("uid"), "black_uid", li.get("uid")));
        SettingBlackListActivity page = fromSettings(R.id.settingBlackButton, SettingBlackListActivity.class);
        ListView list = (ListView) page.findViewById(R.id.setting_black_list);
        waitUntil(() -> list.getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("李四", ((TextView) row.findViewById(R.id.black_list_item_nick)).getText().toString());
        list.performItemClick(row, 0, 0);
        confirm();
        waitForToast("已取消拉黑");
        assertEquals(0, list.getCount());
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyTv).getVisibility());
        assertTrue(server.records().findAll("blacks", "uid", me.get("uid")).isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileViewActivity.class).putExtra("uid", (Long) li.get("uid"));
        ProfileViewActivity profile = Robolectric.buildActivity(ProfileViewActivity.class, intent).setup().get();
        waitUntil(() -> "李四".equals(text(profile, R.id.profile_nick)));
        profile.titleRightButton.performClick();
        assertEquals("拉黑", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.profile_menu_black)).getText().toString());
    }
}
