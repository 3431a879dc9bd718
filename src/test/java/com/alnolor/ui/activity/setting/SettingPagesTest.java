package com.alnolor.ui.activity.setting;

import static com.alnolor.ui.activity.login.AccountScreens.addUser;
import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.data.cache.MessageCache;
import com.alnolor.message.handler.MessageHandler;
import com.alnolor.service.SocketService;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.ui.activity.login.AccountScreens.Contacts;
import com.alnolor.ui.activity.login.LoginActivity;
import com.alnolor.utils.NotificationHelper;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest extends FindScreens.WithServer {
    private Map<String, Object> me;

    @Before
    public void logIn() throws Exception {
        me = addUser(server, "13800000001", "secret1");
        final boolean[] done = {false};
        ServerRequests.requestPair106("13800000001", "secret1", new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                done[0] |= msg.what == 101;
            }
        }, RuntimeEnvironment.getApplication());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done[0];
            }
        });
    }

    /** Posts the push notice as the socket hands it on; returns how it alerts, or null when none is shown. */
    private static Integer notice() {
        MessageHandler message = (MessageHandler) MessageCache.getInstance()
                .getMessage("{\"cmd\":321,\"content\":\"影响力提升\",\"influence\":\"+5\"}");
        if (message != null) {
            NotificationHelper.dispatchMessage(message);
        }
        Notification shown = shadowOf(notifications()).getNotification(321);
        return shown == null ? null : shown.defaults;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void msgWarmSwitchesAreKeptAndUsedByNotifications() {
        SettingMsgWarmActivity page = Robolectric.buildActivity(SettingMsgWarmActivity.class).setup().get();
        assertTrue(page.voiceCheckBox.isChecked());
        assertEquals(Integer.valueOf(Notification.DEFAULT_ALL), notice());
        page.findViewById(R.id.settingMsgWarmVoiceGetButtonBox).performClick();
        SettingMsgWarmActivity again = Robolectric.buildActivity(SettingMsgWarmActivity.class).setup().get();
        assertFalse(again.voiceCheckBox.isChecked());
        assertTrue(again.vibrationCheckBox.isChecked());
        assertEquals(Integer.valueOf(Notification.DEFAULT_VIBRATE), notice());

        // 关闭消息提醒：不再通知
        again.findViewById(R.id.settingMsgWarmGetButtonBox).performClick();
        assertFalse(((CheckBox) again.findViewById(R.id.settingMsgWarmGetButton)).isChecked());
        notifications().cancelAll();
        assertNull(notice());
    }

    @Test
    public void feedbackIsSentAndThePageSaysSo() throws Exception {
        final SettingFeedbackActivity page = Robolectric.buildActivity(SettingFeedbackActivity.class).setup().get();
        page.titleRightButton.performClick();
        assertEquals("请输入反馈内容", lastToast());
        ((EditText) page.findViewById(R.id.feedbackEt)).setText("希望增加夜间模式");
        page.titleRightButton.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.isFinishing();
            }
        });
        assertEquals("提交成功，感谢您的反馈", lastToast());
        Map<String, Object> row = server.records().find("feedback", "uid", me.get("uid"));
        assertEquals("希望增加夜间模式", row.get("content"));
    }

    @Test
    public void aboutShowsTheVersion() {
        SettingAboutUsActivity page = Robolectric.buildActivity(SettingAboutUsActivity.class).setup().get();
        String text = ((TextView) page.findViewById(R.id.setting_about_us_tv)).getText().toString();
        assertTrue(text, text.contains("版本：" + StringUtils.getVersionName()));
    }

    @Test
    public void myQrCodeHoldsMyProfileLink() throws Exception {
        final SettingMyQRCodeActivity page = Robolectric.buildActivity(SettingMyQRCodeActivity.class).setup().get();
        assertEquals(me.get("nick"), ((TextView) page.findViewById(R.id.my_qr_code_nick)).getText().toString());
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.qrCodeImage.getDrawable() instanceof BitmapDrawable;
            }
        });
        Bitmap bitmap = ((BitmapDrawable) page.qrCodeImage.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals("http://m.site.example/wechat/share_profile/?uid=" + me.get("uid"), text);
    }

    @Test
    public void openPlatformListsBindingsAndUnbinds() throws Exception {
        server.records().insert("open_ids", Records.row("openid", "qq-1", "type", "3", "uid", me.get("uid"), "nick", "小明"));
        final SettingOpenPlatformActivity page = Robolectric.buildActivity(SettingOpenPlatformActivity.class).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.beanList.size() == 3;
            }
        });
        OpenPlatformBeans qq = page.beanList.get(2);
        assertEquals(3, qq.getOpenType());
        assertEquals(1, qq.getStatus());
        // 已绑定：选择解除绑定
        ListView list = (ListView) page.findViewById(R.id.setting_open_platform_list);
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_bind_select_unbind).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.beanList.size() == 3 && page.beanList.get(2).getStatus() == 0;
            }
        });
        assertEquals("已解除绑定", lastToast());
        assertTrue(server.records().findAll("open_ids", "uid", me.get("uid")).isEmpty());
        // 未绑定：经 ShareSDK 的替身授权，替身报告不可用
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "授权失败，无法绑定".equals(lastToast());
            }
        });
        assertEquals(1, page.selectedBean.getOpenType());
    }

    @Test
    public void addressBookIsSyncedFromSettings() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.rows.clear();
        // no number that can be uploaded: said so, and the dialog closes
        Contacts.rows.add(new String[]{"客服", "10086"});
        SettingMainActivity page = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        page.findViewById(R.id.settingAddressBookButton).performClick();
        assertEquals("没有联系人", lastToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Contacts.rows.add(new String[]{"张三", "13800138000"});
        page.findViewById(R.id.settingAddressBookButton).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "同步成功".equals(lastToast());
            }
        });
        Map<String, Object> row = server.records().find("contacts", "uid", me.get("uid"));
        assertEquals("13800138000", row.get("mobile"));
        assertEquals("张三", row.get("name"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aFailedAddressBookSyncIsNotReportedAsDone() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.rows.clear();
        Contacts.rows.add(new String[]{"张三", "13800138000"});
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        SettingMainActivity page = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        page.findViewById(R.id.settingAddressBookButton).performClick();
        final String error = page.getString(R.string.network_error);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return error.equals(lastToast()) || "同步成功".equals(lastToast());
            }
        });
        Thread.sleep(200);
        FindScreens.idle();
        assertEquals(error, lastToast());
    }

    @Test
    public void logoutEndsTheSessionAndTheNextStartShowsLogin() throws Exception {
        UserSession.setFirstRun(false);
        notice();
        SettingMainActivity page = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        page.findViewById(R.id.settingLoginOut).performClick();
        final List<Message> late = new ArrayList<Message>();
        ServerRequests.requestByName101(page, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                late.add(msg);
            }
        }, String.valueOf(me.get("uid")));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alert_ok).performClick();

        // 退出后，路上的请求不再交付
        long end = System.currentTimeMillis() + 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(late.isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertEquals(SocketService.class.getName(), shadowOf(page).getNextStoppedService().getComponent().getClassName());
        assertTrue(page.isFinishing());
        assertEquals(0, shadowOf(notifications()).size());
        assertNull(UserSession.getCurrentUser());
        try {
            assertEquals(LoginActivity.class.getName(), StartApp.launch().getClass().getName());
        } finally {
            StartApp.quit();
        }
    }
}
