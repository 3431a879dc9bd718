package com.alnolor.ui.activity.register;

import static com.alnolor.ui.activity.login.AccountScreens.addUser;
import static com.alnolor.ui.activity.login.AccountScreens.checkCode;
import static com.alnolor.ui.activity.login.AccountScreens.click;
import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.login.AccountScreens.type;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.provider.ContactsContract;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.StartApp;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.center.ProfileAvatarTest;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.login.AccountScreens.Contacts;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.ui.activity.login.ResetPasswordActivity;
import com.alnolor.ui.activity.login.SupplementActivity;
import com.alnolor.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;
import java.util.Map;

/** Check code, register, user info, relationship status, contacts upload, agreement. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends FindScreens.ClassServer {
    @Before
    public void noSession() {
        UserSession.clear();
    }

    /** The register screen as the login screen's register button opens it. */
    private static RegisterActivity startRegister() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.login_btn_register);
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void checkCodeIsAskedOnlyForAWellFormedMobile() throws Exception {
        Activity[] pages = {startRegister(),
                Robolectric.buildActivity(ResetPasswordActivity.class).setup().get(),
                Robolectric.buildActivity(SupplementActivity.class).setup().get()};
        int[][] ids = {{R.id.register_input_mobile, R.id.register_btn_get_security_code},
                {R.id.reset_password_input_mobile, R.id.reset_password_btn_get_security_code},
                {R.id.supplement_input_phone_number, R.id.supplement_btn_security_code}};
        for (int i = 0; i < pages.length; i++) {
            // a malformed number is refused before any request: no loading dialog
            int dialogs = ShadowDialog.getShownDialogs().size();
            type(pages[i], ids[i][0], "2390000003" + i);
            click(pages[i], ids[i][1]);
            assertEquals(pages[i].getString(R.string.please_input_true_mobile_number), lastToast());
            assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

            type(pages[i], ids[i][0], "1390000003" + i);
            click(pages[i], ids[i][1]);
            checkCode(server, "1390000003" + i);
        }
    }

    @Test
    public void registerChecksCodePasswordLengthAndAgreementInTurn() throws Exception {
        RegisterActivity page = startRegister();
        assertFalse(page.findViewById(R.id.register_btn_complete).isEnabled());
        type(page, R.id.register_input_mobile, "13900000004");
        click(page, R.id.register_btn_get_security_code);
        String code = checkCode(server, "13900000004");

        click(page, R.id.register_btn_complete);
        assertEquals(page.getString(R.string.register_error_security_code_empty), lastToast());
        type(page, R.id.register_input_security_code, code);
        click(page, R.id.register_btn_complete);
        assertEquals(page.getString(R.string.register_error_password_empty), lastToast());
        type(page, R.id.register_input_password, " 12345 ");
        click(page, R.id.register_btn_complete);
        assertEquals(page.getString(R.string.password_length_error), lastToast());
        type(page, R.id.register_input_password, "secret1");
        click(page, R.id.register_btn_complete);
        assertEquals(page.getString(R.string.should_agreement), lastToast());

        click(page, R.id.register_check_box);
        click(page, R.id.register_btn_complete);
        Intent next = nextStarted(page);
        assertEquals(RegisterUserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900000004", next.getStringExtra("moblie_number"));
        assertEquals("secret1", next.getStringExtra("register_password"));
        assertEquals(code, next.getStringExtra("security_code"));
    }

    @Test
    public void userInfoIsSubmittedAndTheNewUserIsLoggedIn() throws Exception {
        String mobile = "13900000005";
        RegisterActivity register = startRegister();
        type(register, R.id.register_input_mobile, mobile);
        click(register, R.id.register_btn_get_security_code);
        type(register, R.id.register_input_security_code, checkCode(server, mobile));
        type(register, R.id.register_input_password, "secret1");
        click(register, R.id.register_check_box);
        click(register, R.id.register_btn_complete);
        RegisterUserInfoActivity page = Robolectric.buildActivity(RegisterUserInfoActivity.class, nextStarted(register))
                .setup().get();

        click(page, R.id.register_user_info_btn_save);
        assertEquals(page.getString(R.string.please_select_emotional), lastToast());

        click(page, R.id.supplement_btn_emotional);
        Intent emotional = shadowOf(page).getNextStartedActivity();
        assertEquals(1, emotional.getIntExtra("user_marriage_status", -1));
        shadowOf(page).receiveResult(emotional, Activity.RESULT_OK, new Intent().putExtra("user_marriage_status", 3));
        assertEquals("已婚", ((Button) page.findViewById(R.id.supplement_btn_emotional)).getText().toString());

        // a nick of more than 16 characters cannot be saved
        type(page, R.id.supplement_user_nick, "一二三四五六七八九十一二三四五六七");
        assertFalse(page.findViewById(R.id.register_user_info_btn_save).isEnabled());
        type(page, R.id.supplement_user_nick, "小明");
        assertTrue(page.findViewById(R.id.register_user_info_btn_save).isEnabled());
        click(page, R.id.supplement_btn_man);
        assertFalse(page.findViewById(R.id.supplement_btn_man).isEnabled());
        assertTrue(page.findViewById(R.id.supplement_btn_woman).isEnabled());

        // the avatar comes from the album through the photo dialog
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ProfileAvatarTest.pickImage(page, R.id.supplement_user_icon);
        assertEquals(Intent.ACTION_PICK, shadowOf(page).getNextStartedActivity().getAction());

        click(page, R.id.register_user_info_btn_save);
        Intent main = nextStarted(page);
        assertEquals(MainBoxActivity.class.getName(), main.getComponent().getClassName());
        Map<String, Object> user = server.records().find("users", "mobile", mobile);
        assertEquals("小明", user.get("nick"));
        assertEquals("secret1", user.get("password"));
        assertEquals(1, user.get("sex"));
        assertEquals(3, user.get("marriage"));
        assertEquals(String.valueOf(user.get("uid")), UserSession.getUid());
        assertEquals(mobile, UserSession.getInstance().mobile);

        // the main box uploads the chosen avatar
        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class, main).setup();
        waitUntil(() -> String.valueOf(UserSession.getInstance().avatarUrl).endsWith("?size=150"));
        assertEquals(user.get("avatarUrl") + "?size=150", UserSession.getInstance().avatarUrl);
        box.pause().stop().destroy();
    }

    @Test
    public void relationshipStatusIsASingleChoiceReturnedOnBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmotionalSelectActivity.class)
                .putExtra("user_marriage_status", 2);
        EmotionalSelectActivity page = Robolectric.buildActivity(EmotionalSelectActivity.class, intent).setup().get();
        ListView list = (ListView) page.findViewById(R.id.emotional_list);
        assertEquals(1, page.marriageList.get(1).status);

        list.performItemClick(null, 3, 3);
        assertEquals(0, page.marriageList.get(1).status);
        assertEquals(1, page.marriageList.get(3).status);

        click(page, R.id.titleLeftButton);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(4, shadowOf(page).getResultIntent().getIntExtra("user_marriage_status", -1));
        assertEquals("离异", page.marriageList.get(3).name);
    }

    @Test
    public void contactsAreUploadedAsANumberToNameFile() throws Exception {
        Object uid = addUser(server, "13900000006", "secret1").get("uid");
        ServerRequests.requestPair106("13900000006", "secret1", new android.os.Handler(), RuntimeEnvironment.getApplication());
        waitUntil(() -> String.valueOf(uid).equals(UserSession.getUid()));
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        // no contacts: said so, and the page stays
        Contacts.rows.clear();
        UploadContactActivity page = Robolectric.buildActivity(UploadContactActivity.class).setup().get();
        click(page, R.id.upload_contact_btn);
        assertEquals("没有联系人", lastToast());
        assertFalse(page.isFinishing());

        Contacts.rows.add(new String[]{"张三", "138 0013 8000"});
        Contacts.rows.add(new String[]{"李四", "+86 139-0013-9000"});
        Contacts.rows.add(new String[]{"客服", "10086"});
        click(page, R.id.upload_contact_btn);
        assertEquals(MainBoxActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        List<Map<String, Object>> uploaded = server.records().findAll("contacts", "uid", uid);
        assertEquals(2, uploaded.size());
        assertEquals("张三", server.records().find("contacts", "mobile", "13800138000").get("name"));
        assertEquals("李四", server.records().find("contacts", "mobile", "13900139000").get("name"));
        assertEquals("4", uploaded.get(0).get("type"));

        UploadContactActivity skipped = Robolectric.buildActivity(UploadContactActivity.class).setup().get();
        click(skipped, R.id.upload_btn_give_up);
        assertEquals(MainBoxActivity.class.getName(), nextStarted(skipped).getComponent().getClassName());
    }

    @Test
    public void agreementLinkOpensTheAgreement() throws Exception {
        TextView link = (TextView) startRegister().findViewById(R.id.register_agreement);
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class);
        spans[0].onClick(link);
        Intent next = shadowOf((Activity) link.getContext()).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());

        AgreementActivity page = Robolectric.buildActivity(AgreementActivity.class, next).setup().get();
        assertEquals(page.getString(R.string.str_agreement_content),
                ((TextView) page.findViewById(R.id.agreement_content)).getText().toString());
    }

    @Test
    public void backFromARegisterPageNotOpenedByLoginGoesToLogin() throws Exception {
        RegisterActivity page = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        page.onBackPressed();
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
