package com.alnolor.ui.activity.find;

import static com.alnolor.ui.activity.find.FindScreens.idle;
import static com.alnolor.ui.activity.find.FindScreens.nextStarted;
import static com.alnolor.ui.activity.find.FindScreens.user;
import static com.alnolor.ui.activity.find.FindScreens.waitForToast;
import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.ContactsContract;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.login.AccountScreens.Contacts;
import com.alnolor.utils.UserSession;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/** Add friends: from contacts, by mobile or nick, by QR code, and the WeChat / Weibo invitations. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendsTest extends FindScreens.LoggedIn {

    @Before
    public void setUp() throws Exception {
        UserSession.getInstance().contactsStatus = 1;
    }

    private AddFriendsActivity tapRow(int position) {
        AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.add_friends_list);
        list.performItemClick(null, position, 0);
        idle();
        return activity;
    }

    @Test
    public void uploadedContactsOpenTheContactList() throws Exception {
        Map<String, Object> li = user(server, "李四", 0, 1);
        server.records().insert("contacts", Records.row("uid", me.get("uid"), "mobile", "13900001111", "name", "张三"));
        server.records().insert("contacts", Records.row("uid", me.get("uid"), "mobile", li.get("mobile"), "name", "老李"));
        AddFriendsActivity activity = tapRow(0);
        Intent intent = nextStarted(activity);
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        JSONArray contacts = new JSONArray(intent.getStringExtra("data"));
        assertEquals(2, contacts.length());
        assertEquals("张三", contacts.getJSONObject(0).getString("name"));
        assertEquals(0, contacts.getJSONObject(0).getInt("registered"));
        assertEquals(li.get("uid").toString(), contacts.getJSONObject(1).getString("uid"));
    }

    @Test
    public void withoutContactsOrFriendsTheUploadIsOfferedThenListed() throws Exception {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        Contacts.rows.clear();
        Contacts.rows.add(new String[]{"张三", "+86 139-0000-1111"});
        final AddFriendsActivity activity = tapRow(0);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.uploadContactDialog.isShowing();
            }
        });
        assertTrue(activity.uploadTipShown);
        activity.uploadContactDialog.findViewById(R.id.upload_contact_btn).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        JSONArray contacts = new JSONArray(intent.getStringExtra("data"));
        assertEquals(1, contacts.length());
        assertEquals("13900001111", contacts.getJSONObject(0).getString("mobile"));
        assertEquals("张三", server.records().find("contacts", "uid", me.get("uid")).get("name"));
    }

    @Test
    public void searchByMobileAndSendAFriendRequest() throws Exception {
        Map<String, Object> li = user(server, "李四", 0, 1);
        Intent byNumber = nextStarted(tapRow(1));
        final AddFriendByPhoneNumberActivity activity = Robolectric.buildActivity(AddFriendByPhoneNumberActivity.class, byNumber).setup().get();
        activity.phoneInput.setText((String) li.get("mobile"));
        activity.findViewById(R.id.by_number_btn_search).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.users.size() == 1;
            }
        });
        assertEquals("李四", activity.users.get(0).getNick());
        RecyclerView list = activity.userList;
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.by_number_user_info).performClick();
        assertEquals(li.get("uid"), nextStarted(activity).getLongExtra("uid", 0));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.by_number_btn_add).performClick();
        waitForToast("好友申请已发送，等待对方接受");
        assertEquals(li.get("uid").toString(),
                server.records().find("friend_requests", "uid", me.get("uid")).get("friend_uid").toString());
    }

    @Test
    public void searchByNickListsEveryMatch() throws Exception {
        user(server, "小明", 1, 1);
        user(server, "小明同学", 1, 1);
        final AddFriendByPhoneNumberActivity activity = Robolectric.buildActivity(AddFriendByPhoneNumberActivity.class).setup().get();
        activity.phoneInput.setText("小明");
        activity.findViewById(R.id.by_number_btn_search).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.users.size() == 2;
            }
        });
    }

    @Test
    public void weChatInvitationNeedsTheWeChatApp() throws Exception {
        tapRow(3);
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_share_friends).performClick();
        waitForToast("目前您的微信版本过低或未安装微信，需要安装微信才能使用");
    }

    @Test
    public void weiboFriendsNeedAuthorization() throws Exception {
        tapRow(4);
        waitForToast("授权失败");
    }

    @Test
    public void weiboFriendListReplyOpensTheListOrSaysThereAreNone() throws Exception {
        AddFriendsActivity activity = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        HashMap<String, Object> friend = new HashMap<String, Object>();
        friend.put("id", 42L);
        friend.put("name", "微博小王");
        friend.put("avatar_large", "http://img/42.jpg");
        ArrayList<HashMap<String, Object>> users = new ArrayList<HashMap<String, Object>>();
        users.add(friend);
        HashMap<String, Object> reply = new HashMap<String, Object>();
        reply.put("users", users);
        activity.sinaWeiboListener.onComplete(weibo, 123, reply);
        Intent intent = nextStarted(activity);
        assertEquals(SinaWeiboFriendListActivity.class.getName(), intent.getComponent().getClassName());
        OpenPlatformBeans bean = (OpenPlatformBeans) ((ArrayList<?>) intent.getSerializableExtra("sinaWeiboFriends")).get(0);
        assertEquals("微博小王", bean.getUserNick());
        assertEquals("http://img/42.jpg", bean.getUserIcon());

        reply.put("users", new ArrayList<HashMap<String, Object>>());
        activity.sinaWeiboListener.onComplete(weibo, 123, reply);
        waitForToast("没有微博好友");
    }

    @Test
    public void weiboFriendIsInvitedByMention() throws Exception {
        ArrayList<OpenPlatformBeans> friends = new ArrayList<OpenPlatformBeans>();
        OpenPlatformBeans friend = new OpenPlatformBeans();
        friend.setUserNick("微博小王");
        friends.add(friend);
        Intent intent = new Intent().putExtra("sinaWeiboFriends", friends);
        SinaWeiboFriendListActivity activity = Robolectric.buildActivity(SinaWeiboFriendListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.sina_weibo_friends_list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).findViewById(R.id.sina_weibo_btn_invitation).performClick();
        // the share service is not reachable here: the failure is shown
        waitForToast("发送失败");
    }

    @Test
    public void scanRowOpensTheCameraAndAProfileCodeOpensTheProfile() throws Exception {
        Intent scan = nextStarted(tapRow(2));
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // the preview surface comes up: the camera opens (Robolectric's camera; frames come from the test)
        for (SurfaceHolder.Callback callback : shadowOf(activity.previewView).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(activity.previewView.getHolder());
        }
        Camera.Size size = activity.camera.getParameters().getPreviewSize();
        BitMatrix matrix = new QRCodeWriter().encode("http://m.site.example/wechat/share_profile/?uid=10023",
                BarcodeFormat.QR_CODE, size.width, size.height);
        byte[] frame = new byte[size.width * size.height];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                frame[y * size.width + x] = (byte) (matrix.get(x, y) ? 0 : 255);
            }
        }
        shadowOf(activity.camera).invokePreviewCallback(frame);
        Intent intent = nextStarted(activity);
        assertEquals(ProfileViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10023L, intent.getLongExtra("uid", 0));

        // only the profile card counts
        assertEquals(0, CaptureActivity.parseProfileUid("http://example.com/?uid=5"));
    }
}
