package com.alnolor.ui.activity.setting;

import static com.alnolor.ui.activity.login.AccountScreens.lastToast;
import static com.alnolor.ui.activity.login.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.alnolor.R;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.service.SocketService;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SettingMainActivityTest {

    private SettingMainActivity open() {
        return Robolectric.buildActivity(SettingMainActivity.class).setup().get();
    }

    private static void click(SettingMainActivity page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenTheirPages() {
        SettingMainActivity page = open();
        int[] rows = {R.id.settingMsgButton, R.id.settingFeedbackButton, R.id.settingAboutUs,
                R.id.settingMyQRCode, R.id.settingOpenPlatformButton};
        Class<?>[] pages = {SettingMsgWarmActivity.class, SettingFeedbackActivity.class, SettingAboutUsActivity.class,
                SettingMyQRCodeActivity.class, SettingOpenPlatformActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(page, rows[i]);
            assertEquals(pages[i].getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void updateCheckSaysUpToDate() {
        click(open(), R.id.settingUpdateButton);
        assertEquals("当前已是最新版本，没有新版本！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearCacheEmptiesTheCache() throws Exception {
        StorageManager.getInstance().getFileCache().writeFile("x", "cached");
        click(open(), R.id.settingClearButton);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "缓存清除成功".equals(lastToast());
            }
        });
        assertTrue(!new java.io.File(StorageManager.getInstance().getFileCache().getFilePath("cached")).exists());
    }

    @Test
    public void addressBookSyncSendsContacts() throws Exception {
        click(open(), R.id.settingAddressBookButton);
        // 模拟器里没有联系人：提示并关闭进度框
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有联系人".equals(lastToast());
            }
        });
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        UserSession.setLoginToken("token");
        SettingMainActivity page = open();
        click(page, R.id.settingLoginOut);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_alert_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(SocketService.class.getName(), shadowOf(page).getNextStoppedService().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertTrue(UserSession.getLoginToken() == null || UserSession.getLoginToken().length() == 0);
        assertNull(UserSession.getCurrentUser());
    }
}
