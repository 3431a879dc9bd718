package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alnolor.R;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Changing my avatar from the album: the picked image is uploaded, becomes my avatar, opens in the viewer and is deleted there. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAvatarTest extends FindScreens.LoggedIn {
    /** Picks an image for the page's photo dialog (opened by the button) as the album app would. */
    public static void pickImage(Activity main, int button) {
        main.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_select_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        Uri image = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(main.getContentResolver()).registerInputStream(image, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image));
    }

    @Test
    public void uploadedAvatarBecomesMine() throws Exception {
        ActivityController<ProfileMainActivity> controller = Robolectric.buildActivity(ProfileMainActivity.class).setup();
        ProfileMainActivity main = controller.get();

        pickImage(main, R.id.profile_avatar_change);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return me.get("avatarPid") != null && UserSession.getInstance().avatarLarge.length() > 0;
            }
        });
        Map<String, Object> photo = server.records().find("photos", "pid", me.get("avatarPid"));
        assertEquals(2, photo.get("type"));
        assertEquals(me.get("avatarUrl") + "?size=150", UserSession.getInstance().avatarUrl);
        assertEquals(me.get("avatarUrl") + "?size=600", UserSession.getInstance().avatarLarge);

        // back on my page the avatar from the server opens in the viewer
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getInstance().avatarType == 1;
            }
        });
        main.findViewById(R.id.profile_avatar).performClick();
        Intent view = nextStarted(main);
        assertEquals(ProfilePhotoViewActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(3, view.getIntExtra("viewType", 0));
        assertEquals(me.get("avatarPid"), ((PhotoInfoBean) ((List<?>) view.getSerializableExtra("photoInfo")).get(0)).pid);

        // the viewer's menu deletes it; the viewer closes and my page no longer has an avatar to open
        final ProfilePhotoViewActivity viewer = Robolectric.buildActivity(ProfilePhotoViewActivity.class, view).setup().get();
        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_manage_delete_avatar).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return viewer.isFinishing();
            }
        });
        assertEquals("头像删除成功", FindScreens.lastToast());
        controller.pause().resume();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return UserSession.getInstance().avatarType == 0;
            }
        });
        assertEquals(null, me.get("avatarPid"));
    }
}
