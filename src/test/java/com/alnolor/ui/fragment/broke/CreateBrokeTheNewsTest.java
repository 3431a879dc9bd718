package com.alnolor.ui.fragment.broke;

import static com.alnolor.ui.activity.find.FindScreens.lastToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.service.UploadBrokeNewsService;
import com.alnolor.ui.activity.broke.BrokeFAQActivity;
import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;
import com.alnolor.ui.dialog.BrokeNewsAddTagDialog;
import com.alnolor.utils.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** Creating a tip: photos from the album, text, tags; the checks before publishing; upload and publish; the FAQ. */
@RunWith(RobolectricTestRunner.class)
public class CreateBrokeTheNewsTest {
    private BrokeServer s;
    private CreateBrokeTheNewsActivity activity;
    private BrokeTheNewsFragment fragment;
    private Application app;
    private int photoSize;

    @Before
    public void start() throws Exception {
        s = new BrokeServer();
        s.tip(s.user("小红", 0), "一条已有的爆料，它的标签会被推荐", "图书馆");
        app = RuntimeEnvironment.getApplication();
        UserSession.putInt("broke_guide_step2", 1);
        activity = Robolectric.buildActivity(CreateBrokeTheNewsActivity.class).setup().get();
        fragment = (BrokeTheNewsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.create_broke_the_news_fragment);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return fragment.recommendTitles.size() == 1;
            }
        });
    }

    @After
    public void stop() {
        s.stop();
    }

    /** Add photo, "从相册选择", a picture is picked. */
    private void pickPhoto() throws Exception {
        View add = fragment.addPhotoLargeBtn.getVisibility() == View.VISIBLE ? fragment.addPhotoLargeBtn
                : fragment.photoAdapter.getView(fragment.news.getPhoto().size() - 1, null, fragment.photoGrid)
                .findViewById(R.id.add_photo_btn_add);
        add.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_photo_select_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        photoSize = png.size();
        shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Thread.sleep(2);
    }

    private void publish() {
        activity.findViewById(R.id.titleRightButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BrokeNewsAddTagDialog openTags() {
        activity.findViewById(R.id.create_broke_the_news_add_tag).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (BrokeNewsAddTagDialog) fragment.getChildFragmentManager()
                .findFragmentByTag(BrokeNewsAddTagDialog.class.getSimpleName());
    }

    /** The upload service as Android runs it for the started intent. */
    private void runUpload() {
        Intent started = shadowOf(app).getNextStartedService();
        Robolectric.buildService(UploadBrokeNewsService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void editingATipTheServerNoLongerHasKeepsTheForm() throws Exception {
        BrokeNewsBean tip = new BrokeNewsBean();
        tip.setBro_id("999999");
        tip.setContent("一条要修改的爆料");
        tip.setPhoto(new ArrayList<BrokeNewsBean.PhotoEntity>());
        Intent intent = new Intent(app, CreateBrokeTheNewsActivity.class).putExtra("ext", tip);
        CreateBrokeTheNewsActivity edit = Robolectric.buildActivity(CreateBrokeTheNewsActivity.class, intent).setup().get();
        BrokeTheNewsFragment form = (BrokeTheNewsFragment) edit.getSupportFragmentManager()
                .findFragmentById(R.id.create_broke_the_news_fragment);
        final Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !loading.isShowing();
            }
        });
        assertEquals("该爆料已删除", lastToast());
        assertEquals("一条要修改的爆料", form.introduceEdit.getText().toString());
    }

    @Test
    public void aTipWithPhotoTextAndTagsIsUploadedAndPublished() throws Exception {
        pickPhoto();
        assertEquals(2, fragment.news.getPhoto().size());
        fragment.introduceEdit.setText("在图书馆三楼靠窗的位置看书的男生，白衬衫，戴眼镜");

        // a recommended tag, then one of my own
        BrokeNewsAddTagDialog tags = openTags();
        tags.getDialog().findViewById(R.id.item_tag_name).performClick();
        ((android.widget.EditText) tags.getDialog().findViewById(R.id.add_tag_input_tag)).setText("白衬衫");
        tags.getDialog().findViewById(R.id.add_tag_ok_btn).performClick();
        assertEquals("[图书馆, 白衬衫]", fragment.tags.toString());

        publish();
        runUpload();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        assertEquals("发布成功", lastToast());
        Map<String, Object> tip = s.records().findAll("broke", "uid", s.me.get("uid")).get(0);
        assertEquals("在图书馆三楼靠窗的位置看书的男生，白衬衫，戴眼镜", tip.get("content"));
        assertEquals("[图书馆, 白衬衫]", tip.get("labels").toString());
        assertEquals(1, ((List<?>) tip.get("photos")).size());
        assertEquals(photoSize, ((byte[]) s.records().find("broke_photos", "uid", s.me.get("uid")).get("bytes")).length);
    }

    @Test
    public void publishingNeedsAPhotoFifteenToAThousandCharactersAndATag() throws Exception {
        fragment.introduceEdit.setText("在图书馆三楼靠窗的位置看书的男生");
        fragment.addTag("图书馆");
        publish();
        assertEquals("请至少添加一张图片", lastToast());

        pickPhoto();
        fragment.introduceEdit.setText("图书馆的男生");
        publish();
        assertEquals("爆料内容至少15个字", lastToast());

        StringBuilder longText = new StringBuilder();
        for (int i = 0; i < 1001; i++) {
            longText.append('字');
        }
        fragment.introduceEdit.setText(longText);
        publish();
        assertEquals("爆料内容不能超过1000字", lastToast());

        fragment.introduceEdit.setText("在图书馆三楼靠窗的位置看书的男生");
        fragment.tags.clear();
        publish();
        assertEquals("请至少添加一个标签", lastToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aBannedWordIsSaidAndTheScreenStays() throws Exception {
        pickPhoto();
        fragment.introduceEdit.setText("图书馆门口有人在做赌博的生意，大家小心一点");
        fragment.addTag("图书馆");
        publish();
        runUpload();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "爆料内容含有敏感词，请修改后再发布".equals(lastToast());
            }
        });
        assertFalse(activity.isFinishing());
        assertTrue(s.records().findAll("broke", "uid", s.me.get("uid")).isEmpty());
    }

    @Test
    public void deletingOneOfNinePhotosBringsBackTheAddSlot() throws Exception {
        for (int i = 0; i < 9; i++) {
            fragment.addPhoto(new File(app.getCacheDir(), i + ".jpg").getAbsolutePath());
        }
        assertEquals(9, fragment.news.getPhoto().size());
        fragment.photoAdapter.getView(0, null, fragment.photoGrid).findViewById(R.id.add_photo_btn_del).performClick();
        assertEquals(9, fragment.news.getPhoto().size());
        assertEquals("", fragment.news.getPhoto().get(8).getPicPath());
    }

    @Test
    public void theTitleOpensTheFaq() throws Exception {
        activity.findViewById(R.id.titleCenter).performClick();
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(BrokeFAQActivity.class.getName(), faq.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(BrokeFAQActivity.class, faq).setup().get();
        assertEquals("爆料FAQ", ((TextView) page.findViewById(R.id.titleCenter)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.titleLeftButton).getVisibility());
    }
}
