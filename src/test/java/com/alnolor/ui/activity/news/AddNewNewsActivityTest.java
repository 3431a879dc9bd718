package com.alnolor.ui.activity.news;

import static com.alnolor.ui.fragment.news.NewsServer.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.StartApp;
import com.alnolor.data.beans.NewsInfoBean;
import com.alnolor.service.UploadNewsService;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.login.AccountScreens.Contacts;
import com.alnolor.ui.fragment.news.NewsServer;
import com.alnolor.utils.UserSession;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Posting: text, photos from the album folders and the camera, who may see it, sync to album; the feed shows it. */
@RunWith(RobolectricTestRunner.class)
public class AddNewNewsActivityTest {
    private NewsServer ns;
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    /** The phone's pictures, as the media store lists them. */
    public static class PhotosProvider extends Contacts {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return super.query(uri, new String[]{MediaStore.Images.Media.DATA}, selection, args, sortOrder);
        }

        /** the media scan of a file the camera is to write */
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
    }

    @Before
    public void start() throws Exception {
        UserSession.clear();
        ns = new NewsServer();
    }

    @After
    public void stop() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            screens.get(i).pause().stop().destroy();
        }
        ns.stop();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private static String photo(File dir, String name) throws Exception {
        File file = new File(dir, name);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(name.getBytes("UTF-8"));
        out.close();
        return file.getAbsolutePath();
    }

    @Test
    public void aPostWithAlbumAndCameraPhotosForOneGroupIsPublishedAndTheFeedShowsIt() throws Exception {
        UserSession.saveFriendsGroupsJson("[[\"7\",\"同事\",3],[\"8\",\"家人\",2]]");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        PhotosProvider.rows.clear();
        PhotosProvider.rows.add(new String[]{photo(dir, "DCIM/a.jpg")});
        PhotosProvider.rows.add(new String[]{photo(dir, "DCIM/b.jpg")});
        PhotosProvider.rows.add(new String[]{photo(dir, "Screenshots/c.jpg")});
        Robolectric.setupContentProvider(PhotosProvider.class, MediaStore.AUTHORITY);

        StartApp.prepare(RuntimeEnvironment.getApplication());
        ActivityController<MainBoxActivity> box = Robolectric.buildActivity(MainBoxActivity.class).setup();
        screens.add(box);
        NewsMainActivity news = (NewsMainActivity) box.get().getLocalActivityManager().getCurrentActivity();
        news.titleRightButton.performClick();
        AddNewNewsActivity add = open(AddNewNewsActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        add.contentEditText.setText("周末去爬山");

        // the album: a folder, then two of its pictures
        add.findViewById(R.id.addNewsSelectAlbum).performClick();
        Intent album = shadowOf(add).getNextStartedActivity();
        assertEquals(9, album.getIntExtra("length", 0));
        final ImageScanActivity scan = open(ImageScanActivity.class, album);
        waitUntil(() -> scan.folderAdapter != null);
        assertEquals(2, scan.folderList.size());
        int dcim = scan.folderList.get(0).getFolderName().equals("DCIM") ? 0 : 1;
        assertEquals(2, scan.folderList.get(dcim).getImageCounts());
        scan.folderListView.performItemClick(null, dcim, 0);
        Intent folder = shadowOf(scan).getNextStartedActivity();
        ShowImageActivity pick = open(ShowImageActivity.class, folder);
        GridView pictures = (GridView) pick.findViewById(R.id.showImageGrid);
        pictures.performItemClick(null, 0, 0);
        pictures.performItemClick(null, 1, 0);
        assertEquals("完成(2/9)", pick.submitButton.getText().toString());
        pick.submitButton.performClick();
        shadowOf(scan).receiveResult(folder, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        assertTrue(scan.isFinishing());
        shadowOf(add).receiveResult(album, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
        assertEquals(2, add.photoList.size());

        // the camera
        add.findViewById(R.id.addNewsSelectCamera).performClick();
        Intent camera = shadowOf(add).getNextStartedActivity();
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        photo(new File(output.getPath()).getParentFile(), new File(output.getPath()).getName());
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, new Intent());
        assertEquals(3, add.photoList.size());
        assertEquals("照片(3)", ((TextView) add.findViewById(R.id.photoLayerButton)).getText().toString());

        // one of them is taken out again
        GridView photos = (GridView) add.findViewById(R.id.addNewsPhotoGrid);
        photos.getAdapter().getView(0, null, photos).findViewById(R.id.add_photo_btn_del).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, add.photoList.size());

        // only the group "同事" may see it
        add.findViewById(R.id.addNewsAuthButton).performClick();
        Intent authIntent = shadowOf(add).getNextStartedActivity();
        NewsLookAuthActivity auth = open(NewsLookAuthActivity.class, authIntent);
        auth.findViewById(R.id.lookAuthOnly).performClick();
        ListView groups = (ListView) auth.findViewById(R.id.lookAuthGroupList);
        assertEquals(2, groups.getAdapter().getCount());
        groups.performItemClick(null, 0, 0);
        auth.titleRightButton.performClick();
        shadowOf(add).receiveResult(authIntent, Activity.RESULT_OK, shadowOf(auth).getResultIntent());
        assertEquals("部分可见", ((TextView) add.findViewById(R.id.addNewsAuthButton)).getText().toString());
        add.syncAlbumCheckBox.performClick();
        assertEquals(1, add.newsData.isSyncToAlbum);

        add.titleRightButton.performClick();
        Intent upload = shadowOf(add).getNextStartedService();
        while (!UploadNewsService.class.getName().equals(upload.getComponent().getClassName())) {
            upload = shadowOf(add).getNextStartedService();
        }
        Robolectric.buildIntentService(UploadNewsService.class, upload).create().handleIntent();
        waitUntil(add::isFinishing);

        Map<String, Object> post = ns.records().find("news", "content", "周末去爬山");
        assertEquals(101, post.get("type"));
        assertEquals(2, ((List<?>) post.get("pids")).size());
        assertEquals("7", post.get("group_id"));
        assertEquals(2, ns.records().findAll("photos", "uid", ns.me.get("uid")).size());
        assertEquals(2, ns.records().findAll("news_photos", "uid", ns.me.get("uid")).size());

        final ListAdapter feed = ((HeaderViewListAdapter) ((PullToRefreshListView)
                news.findViewById(R.id.newsMainListView)).getRefreshableView().getAdapter()).getWrappedAdapter();
        waitUntil(() -> feed.getCount() == 1 && ((NewsInfoBean) feed.getItem(0)).contentPhoto.size() == 2);
        assertEquals("周末去爬山", ((NewsInfoBean) feed.getItem(0)).content);
    }

    @Test
    public void aPostNeedsTextOrAPhotoAndTextIsCutAtItsWidth() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewNewsActivity.class);
        AddNewNewsActivity add = open(AddNewNewsActivity.class, intent);
        add.titleRightButton.performClick();
        assertEquals(null, shadowOf(add).getNextStartedService());

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 1500; i++) {
            text.append("字");
        }
        add.contentEditText.setText(text.toString());
        // a Chinese character is two wide: 999 of them fill 1998
        assertEquals(999, add.contentEditText.getText().length());
    }
}
