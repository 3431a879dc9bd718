package com.alnolor.ui.activity.setting;

import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alnolor.R;
import com.alnolor.j_libs.managers.StorageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
