package com.alnolor.ui.activity.setting;

import static com.alnolor.ui.activity.login.AccountScreens.addUser;
import static com.alnolor.ui.activity.login.AccountScreens.lastToast;
import static com.alnolor.ui.activity.login.AccountScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.stubserver.Records;
import com.alnolor.stubserver.StubServer;
import com.alnolor.ui.activity.web.CommonWebActivity;
import com.alnolor.utils.MsgWarmSettings;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {
    private StubServer server;
    private Map<String, Object> me;

    @Before
    public void logIn() throws Exception {
        server = StubServer.start(0);
        System.setProperty(AppConfig.SERVER_PROPERTY, server.address());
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

    @After
    public void stop() {
        System.clearProperty(AppConfig.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void msgWarmSwitchesAreKeptAndShownAgain() {
        SettingMsgWarmActivity page = Robolectric.buildActivity(SettingMsgWarmActivity.class).setup().get();
        assertTrue(page.voiceCheckBox.isChecked());
        page.findViewById(R.id.settingMsgWarmVoiceGetButtonBox).performClick();
        assertFalse(MsgWarmSettings.isSoundEnabled());
        assertTrue(MsgWarmSettings.isVibrateEnabled());
        SettingMsgWarmActivity again = Robolectric.buildActivity(SettingMsgWarmActivity.class).setup().get();
        assertFalse(again.voiceCheckBox.isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.settingMsgWarmGetButton)).isChecked());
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
        SettingOpenPlatformActivity.unbindPlatform(page, 3);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.beanList.size() == 3 && page.beanList.get(2).getStatus() == 0;
            }
        });
        assertEquals("已解除绑定", lastToast());
        assertTrue(server.records().findAll("open_ids", "uid", me.get("uid")).isEmpty());
        // 未绑定：经 ShareSDK 的替身授权，替身报告不可用
        ListView list = (ListView) page.findViewById(R.id.setting_open_platform_list);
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
    public void webPageLoadsItsUrlWithItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonWebActivity.class)
                .putExtra("params_url", "http://127.0.0.1/act.html").putExtra("params_title", "活动");
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, intent).setup().get();
        assertEquals("活动", page.titleCenter.getText().toString());
        assertEquals("http://127.0.0.1/act.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
