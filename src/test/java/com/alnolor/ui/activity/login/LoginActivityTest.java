package com.alnolor.ui.activity.login;

import static com.alnolor.ui.activity.login.AccountScreens.addUser;
import static com.alnolor.ui.activity.login.AccountScreens.checkCode;
import static com.alnolor.ui.activity.login.AccountScreens.click;
import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.login.AccountScreens.type;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.register.EmotionalSelectActivity;
import com.alnolor.utils.UserSession;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Log in with mobile and password, third-party log in, supplement, reset password. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends FindScreens.ClassServer {
    @Before
    public void noSession() {
        UserSession.clear();
    }

    private static LoginActivity startLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void logInWithMobileAndPasswordOpensTheMainBoxAndKeepsTheSession() throws Exception {
        Object uid = addUser(server, "13900000001", "secret1").get("uid");
        LoginActivity login = startLogin();
        type(login, R.id.login_input_mobile, "13900000001");

        type(login, R.id.login_input_password, "12345");
        click(login, R.id.login_btn_login);
        assertEquals(login.getString(R.string.password_length_error), lastToast());
        assertNull(ShadowDialog.getLatestDialog());

        // the server refuses a wrong password: its message shows and the login screen stays
        type(login, R.id.login_input_password, "secret2");
        click(login, R.id.login_btn_login);
        waitUntil(() -> "手机号或密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.login_input_password, "secret1");
        click(login, R.id.login_btn_login);
        assertEquals(MainBoxActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());

        // what a restarted app reads: the saved user and the session's hashes
        Context context = RuntimeEnvironment.getApplication();
        String saved = context.getSharedPreferences("user_session", Context.MODE_PRIVATE).getString("user_info", null);
        assertEquals(uid, new Gson().fromJson(saved, UserInfoBean.class).uid);
        assertEquals(server.records().find("sessions", "uid", uid).get("common_hash"),
                context.getSharedPreferences("alnolor_hashes", Context.MODE_PRIVATE).getString("COMMON_HASH", null));
    }

    /** A platform account as the SDK reports it once the user has authorized the app. */
    private static Platform authorized(final String name, final String openId, final String nick) {
        final PlatformDb db = new PlatformDb() {
            @Override
            public String getUserId() {
                return openId;
            }

            @Override
            public String getUserName() {
                return nick;
            }

            @Override
            public String getUserIcon() {
                return "";
            }
        };
        return new Platform() {
            @Override
            public String getName() {
                return name;
            }

            @Override
            public PlatformDb getDb() {
                return db;
            }
        };
    }

    /** Logs in with the platform account and returns the screen the app goes to next. */
    private static Intent thirdPartyLogin(LoginActivity login, Platform platform) throws Exception {
        new ThirdPartyLoginListener(login).onComplete(platform, Platform.ACTION_USER_INFOR, new HashMap<String, Object>());
        return nextStarted(login);
    }

    @Test
    public void thirdPartyLogInSendsANewUserToTheSupplementPage() throws Exception {
        LoginActivity login = startLogin();

        // no WeChat client here: the stand-in reports it and the toast says so
        click(login, R.id.login_btn_weixin);
        assertEquals("目前您的微信版本过低或未安装微信，需要安装微信才能使用", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());

        Intent next = thirdPartyLogin(login, authorized(QQ.NAME, "qq-openid-2", "小Q"));
        assertEquals(SupplementActivity.class.getName(), next.getComponent().getClassName());
        OpenPlatformBeans data = (OpenPlatformBeans) next.getSerializableExtra("platformData");
        assertEquals("qq-openid-2", data.getOpenId());
        assertEquals(3, data.getOpenType());
        assertEquals("小Q", data.getUserNick());
        assertEquals("", data.getImgPath());
        assertTrue(login.isFinishing());
        assertEquals("3", server.records().find("open_ids", "openid", "qq-openid-2").get("type"));
    }

    @Test
    public void anOpenIdTheServerRefusesShowsItsMessage() throws Exception {
        LoginActivity login = startLogin();
        new ThirdPartyLoginListener(login).onComplete(authorized(QQ.NAME, "", "小Q"), Platform.ACTION_USER_INFOR, new HashMap<String, Object>());
        waitForToast("授权信息错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void supplementBindsTheMobileToTheThirdPartyUser() throws Exception {
        Intent intent = thirdPartyLogin(startLogin(), authorized(SinaWeibo.NAME, "weibo-openid-8", "小微"));
        SupplementActivity page = Robolectric.buildActivity(SupplementActivity.class, intent).setup().get();
        assertEquals("小微", ((EditText) page.findViewById(R.id.supplement_user_nick)).getText().toString());

        type(page, R.id.supplement_input_phone_number, "13900000008");
        click(page, R.id.supplement_btn_security_code);
        type(page, R.id.supplement_input_security_code, checkCode(server, "13900000008"));
        click(page, R.id.supplement_btn_complete);
        assertEquals(page.getString(R.string.please_select_emotional), lastToast());

        click(page, R.id.supplement_btn_emotional);
        Intent emotional = shadowOf(page).getNextStartedActivity();
        assertEquals(EmotionalSelectActivity.class.getName(), emotional.getComponent().getClassName());
        shadowOf(page).receiveResult(emotional, Activity.RESULT_OK, new Intent().putExtra("user_marriage_status", 2));
        click(page, R.id.supplement_btn_man);
        assertTrue(page.findViewById(R.id.supplement_btn_woman).isEnabled());
        click(page, R.id.supplement_btn_complete);

        assertEquals(MainBoxActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        Object uid = server.records().find("open_ids", "openid", "weibo-openid-8").get("uid");
        Map<String, Object> user = server.records().find("users", "uid", uid);
        assertEquals("13900000008", user.get("mobile"));
        assertEquals(1, user.get("sex"));
        assertEquals(2, user.get("marriage"));
        assertEquals(String.valueOf(uid), UserSession.getUid());
    }

    @Test
    public void resetPasswordNeedsTwoEqualPasswordsOfSixOrMore() throws Exception {
        Map<String, Object> user = addUser(server, "13900000007", "oldpass1");
        LoginActivity login = startLogin();
        click(login, R.id.login_btn_forgot_password);
        ResetPasswordActivity page = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();

        type(page, R.id.reset_password_input_mobile, "13900000007");
        click(page, R.id.reset_password_btn_get_security_code);
        type(page, R.id.reset_password_input_security_code, checkCode(server, "13900000007"));
        type(page, R.id.reset_password_input_new_password, "newpass1");
        type(page, R.id.reset_password_input_confirm_password, "newpass2");
        assertTrue(page.findViewById(R.id.reset_password_btn_submit).isEnabled());
        click(page, R.id.reset_password_btn_submit);
        assertEquals("两次输入的密码不一致", lastToast());

        type(page, R.id.reset_password_input_new_password, "abc12 ");
        type(page, R.id.reset_password_input_confirm_password, "abc12");
        click(page, R.id.reset_password_btn_submit);
        assertEquals(page.getString(R.string.password_length_error), lastToast());

        type(page, R.id.reset_password_input_new_password, "newpass1");
        type(page, R.id.reset_password_input_confirm_password, "newpass1");
        click(page, R.id.reset_password_btn_submit);
        // reset, then logged in with the new password
        assertEquals(MainBoxActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertEquals("newpass1", user.get("password"));
        assertEquals(String.valueOf(user.get("uid")), UserSession.getUid());
    }
}
