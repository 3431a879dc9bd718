package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.center.CenterScreens.logIn;
import static com.alnolor.ui.activity.center.CenterScreens.user;
import static com.alnolor.ui.activity.center.CenterScreens.waitForToast;
import static com.alnolor.ui.activity.center.CenterScreens.waitUntil;

import android.content.Intent;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.stubserver.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** A photo that is gone from the server: its likers fail with a notice, and liking it drops it from the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoViewActivityTest {
    private StubServer server;

    @After
    public void tearDown() {
        CenterScreens.stopServer(server);
    }

    @Test
    public void photoGoneFromServerIsDropped() throws Exception {
        server = CenterScreens.startServer();
        Map<String, Object> me = user(server, "我", 1);
        logIn(server, me);
        PhotoInfoBean avatar = new PhotoInfoBean();
        avatar.pid = "999";
        avatar.uid = (Long) me.get("uid");
        avatar.type = 2;
        ArrayList<PhotoInfoBean> photos = new ArrayList<PhotoInfoBean>();
        photos.add(avatar);
        Intent intent = new Intent().putExtra("photoInfo", photos).putExtra("uid", avatar.uid);
        final ProfilePhotoViewActivity viewer = Robolectric.buildActivity(ProfilePhotoViewActivity.class, intent).setup().get();
        waitForToast("赞过的人信息请求失败");

        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_manage_action).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return viewer.photoInfos.isEmpty() && viewer.isFinishing();
            }
        });
    }
}
