package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;

/** The photo viewer's menu: liking a photo gone from the server drops it, also once the viewer has moved on; another's photo is shared and reported. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePhotoViewActivityTest extends FindScreens.LoggedIn {
    @Test
    public void photoGoneFromServerIsDropped() throws Exception {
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

    @Test
    public void theGonePhotoIsDroppedWhenTheViewerHasMovedOn() throws Exception {
        server.records().insert("photos", Records.row("pid", "777", "uid", me.get("uid"), "type", 2, "time", 1L));
        ArrayList<PhotoInfoBean> photos = new ArrayList<PhotoInfoBean>();
        for (String pid : new String[]{"999", "777"}) {
            PhotoInfoBean photo = new PhotoInfoBean();
            photo.pid = pid;
            photo.uid = (Long) me.get("uid");
            photo.type = 2;
            photos.add(photo);
        }
        Intent intent = new Intent().putExtra("photoInfo", photos).putExtra("uid", (Long) me.get("uid"));
        final ProfilePhotoViewActivity viewer = Robolectric.buildActivity(ProfilePhotoViewActivity.class, intent).setup().get();
        waitForToast("赞过的人信息请求失败");

        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_manage_action).performClick();
        // the next photo is shown before the server answers that the first one is gone
        viewer.viewPager.setCurrentItem(1);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return viewer.photoInfos.size() == 1;
            }
        });
        assertEquals("777", viewer.photoInfos.get(0).pid);
        assertNotNull(server.records().find("photos", "pid", "777"));
    }

    @Test
    public void anothersPhotoIsSharedAndReported() throws Exception {
        Map<String, Object> li = user(server, "李四", 0);
        PhotoInfoBean photo = new PhotoInfoBean();
        photo.pid = "888";
        photo.uid = (Long) li.get("uid");
        photo.type = 1;
        ArrayList<PhotoInfoBean> photos = new ArrayList<PhotoInfoBean>();
        photos.add(photo);
        Intent intent = new Intent().putExtra("photoInfo", photos).putExtra("viewType", 3);
        ProfilePhotoViewActivity viewer = Robolectric.buildActivity(ProfilePhotoViewActivity.class, intent).setup().get();
        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // no delete on another's photo
        assertEquals(View.GONE, menu.findViewById(R.id.dialog_photo_manage_action).getVisibility());
        menu.findViewById(R.id.dialog_photo_manage_share).performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.share_pop_grid)).performItemClick(null, 0, 0);
        // the share stand-in reports an error
        waitForToast("分享失败！");

        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_manage_report).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.report_dialog_list)).performItemClick(null, 0, 0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.records().find("reports", "pid", "888") != null;
            }
        });
        assertEquals("1", server.records().find("reports", "pid", "888").get("type"));
    }
}
