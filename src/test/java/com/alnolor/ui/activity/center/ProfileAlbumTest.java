package com.alnolor.ui.activity.center;

import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.text;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import com.alnolor.R;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** My album: add photos, the album page, the viewer: page count, like / unlike, delete; another's album: count, save. */
@RunWith(RobolectricTestRunner.class)
public class ProfileAlbumTest extends FindScreens.LoggedIn {
    @Test
    public void addViewLikeAndDeletePhotos() throws Exception {
        ProfileMainActivity main = Robolectric.buildActivity(ProfileMainActivity.class).setup().get();
        for (int i = 0; i < 2; i++) {
            ProfileAvatarTest.pickImage(main, R.id.profile_photo_add_button);
            final int count = i + 1;
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return server.records().findAll("photos", "uid", me.get("uid")).size() == count
                            && "图片上传成功".equals(FindScreens.lastToast());
                }
            });
            ShadowToast.reset();
        }
        String newest = (String) server.records().findAll("photos", "uid", me.get("uid")).get(1).get("pid");

        Intent albumIntent = new Intent().putExtra("uid", (Long) me.get("uid")).putExtra("nick", "我");
        final ProfileAlbumActivity album = Robolectric.buildActivity(ProfileAlbumActivity.class, albumIntent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return album.photoInfoList.size() == 2;
            }
        });
        // newest first: the second upload is the first cell
        assertEquals(newest, album.photoInfoList.get(0).pid);
        GridView grid = (GridView) album.findViewById(R.id.profile_album_grid);
        grid.performItemClick(null, 1, 1);
        Intent viewIntent = nextStarted(album);

        // as on a device, the viewer gets its own copy of the album's list
        viewIntent.putExtra("photoInfo", new ArrayList<Object>((List<?>) viewIntent.getSerializableExtra("photoInfo")));
        final ProfilePhotoViewActivity viewer = Robolectric.buildActivity(ProfilePhotoViewActivity.class, viewIntent).setup().get();
        assertEquals("2 / 2", text(viewer, R.id.show_photo_titleCenter));
        final String pid = viewer.photoInfos.get(1).pid;

        viewer.findViewById(R.id.show_photo_likebtn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.records().findAll("photo_likes", "pid", pid).size() == 1;
            }
        });
        assertEquals("1人已赞", text(viewer, R.id.show_photo_likenum));
        viewer.findViewById(R.id.show_photo_likebtn).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.records().findAll("photo_likes", "pid", pid).isEmpty();
            }
        });

        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_manage_action).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.records().find("photos", "pid", pid) == null && viewer.photoInfos.size() == 1;
            }
        });
        assertTrue(server.records().find("photos", "pid", newest) != null);
        // the album page and the viewer's count follow
        assertEquals(1, album.photoInfoList.size());
        assertEquals(1, viewer.totalCount);
    }

    @Test
    public void anothersAlbumCountsItsPhotosAndOneIsSaved() throws Exception {
        Map<String, Object> li = FindScreens.user(server, "李四", 0);
        for (int i = 0; i < 2; i++) {
            server.records().insert("photos", Records.row("pid", "50" + i, "uid", li.get("uid"), "type", 1,
                    "bytes", new byte[]{1, 2, 3}));
        }
        final ProfileViewActivity profile = Robolectric.buildActivity(ProfileViewActivity.class,
                new Intent().putExtra("uid", (Long) li.get("uid"))).setup().get();
        waitUntil(() -> "李四".equals(profile.userInfo.nick));
        profile.findViewById(R.id.profile_right_icon2).performClick();
        final ProfileAlbumActivity album = Robolectric.buildActivity(ProfileAlbumActivity.class, nextStarted(profile)).setup().get();
        waitUntil(() -> album.photoInfoList.size() == 2);
        ((GridView) album.findViewById(R.id.profile_album_grid)).performItemClick(null, 0, 0);
        ProfilePhotoViewActivity viewer = Robolectric.buildActivity(ProfilePhotoViewActivity.class, nextStarted(album)).setup().get();
        assertEquals("1 / 2", text(viewer, R.id.show_photo_titleCenter));

        viewer.findViewById(R.id.show_photo_titleRightButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_manage_save).performClick();
        waitUntil(() -> String.valueOf(FindScreens.lastToast()).startsWith("图片已保存到"));
    }
}
