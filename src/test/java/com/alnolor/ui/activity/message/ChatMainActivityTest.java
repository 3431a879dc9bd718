package com.alnolor.ui.activity.message;

import static com.alnolor.ui.activity.find.FindScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.data.chat.ChatItem;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.service.SocketService;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;

/** The chat screen against the stub server, opened as a profile opens it (oid, nick). */
@RunWith(RobolectricTestRunner.class)
public class ChatMainActivityTest extends FindScreens.WithServer {
    private static long nextUid = 8001;
    private long me;
    private long peer;

    @Before
    public void setUp() throws Exception {
        me = nextUid++;
        peer = nextUid++;
        Map<String, Object> user = server.records().insert("users",
                Records.row("uid", me, "nick", "小明", "avatarUrl", "", "userType", 1));
        server.records().insert("users", Records.row("uid", peer, "nick", "小红", "avatarUrl", "", "sex", 0,
                "province", "浙江", "city", "杭州"));
        Map<String, Object> session = server.login(user);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserInfoBean bean = new UserInfoBean();
        bean.uid = me;
        bean.nick = "小明";
        bean.userType = 1;
        UserSession.saveUserInfo(bean);
    }

    private ChatMainActivity open() {
        Intent intent = new Intent();
        intent.putExtra("oid", "" + peer);
        intent.putExtra("nick", "小红");
        return Robolectric.buildActivity(ChatMainActivity.class, intent).setup().get();
    }

    private Map<String, Object> serverMessage(long from, long to, String content, long sendtime) {
        return server.records().insert("messages", Records.row("iid", server.records().nextId(), "from", from,
                "to", to, "group_id", 0, "msgtype", 0, "content", content, "ext", Records.row("love", 0),
                "sendtime", sendtime, "lctime", 0, "read", 0));
    }

    @Test
    public void opensWithTheLocalHistoryThenTheServersAndOlderOnPull() throws Exception {
        ChatItem local = new ChatItem();
        local.setIid("1");
        local.setDirection(1);
        local.setFromUid("" + peer);
        local.setContent("本地的消息");
        local.setMimeType("text/plain");
        local.setTime("1600000000000");
        local.setReadState(0);
        ChatManager.getInstance().insertChatItem(local);
        for (int i = 0; i < 25; i++) {
            serverMessage(peer, me, "服务器的消息" + i, 1600000100L + i);
        }

        final ChatMainActivity activity = open();
        waitUntil(() -> activity.chatItems.size() == 21);
        assertEquals("本地的消息", activity.chatItems.get(0).getContent());
        assertEquals("服务器的消息24", activity.chatItems.get(20).getContent());
        // shown, so read
        assertEquals(0, ChatManager.getInstance().getUnreadCount("" + peer, "", 0, 0));

        // pull: nothing older here, so the next page comes from the server
        activity.refreshPending = true;
        activity.loadPending = true;
        activity.loadMessages();
        waitUntil(() -> activity.chatItems.size() == 26);
        assertEquals("服务器的消息0", activity.chatItems.get(1).getContent());
        assertEquals(26, ChatManager.getInstance().queryHistory("" + peer, 0, 100, 0, "" + peer, -1).size());
    }

    @Test
    public void aPeerTheServerDoesNotKnowLeavesTheChatOpen() throws Exception {
        server.records().remove("users", server.records().find("users", "uid", peer));
        final ChatMainActivity activity = open();
        final android.app.Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil(() -> !loading.isShowing());
        assertFalse(activity.isFinishing());
        assertEquals("小红", activity.titleCenter.getText().toString());
    }

    @Test
    public void sendsTextAndResendsItAfterAFailure() throws Exception {
        final ChatMainActivity activity = open();
        activity.inputEdit.setText("你好");
        activity.findViewById(R.id.btn_send_face).performClick();
        waitUntil(() -> server.records().all("messages").size() == 1);
        waitUntil(() -> activity.chatItems.get(0).getStatus() == 1);
        assertEquals("你好", server.records().all("messages").get(0).get("content"));
        assertEquals("", activity.inputEdit.getText().toString());

        // the server cannot be reached: the message shows as failed
        String address = System.getProperty(AppConfig.SERVER_PROPERTY);
        System.setProperty(AppConfig.SERVER_PROPERTY, "127.0.0.1:1");
        activity.inputEdit.setText("在吗");
        activity.findViewById(R.id.btn_send_face).performClick();
        waitUntil(() -> activity.chatItems.get(1).getStatus() == 2101);
        ListView list = activity.refreshLayout.getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        View resend = row.findViewById(R.id.chat_item_failed);
        assertEquals(View.VISIBLE, resend.getVisibility());

        System.setProperty(AppConfig.SERVER_PROPERTY, address);
        resend.performClick();
        waitUntil(() -> server.records().all("messages").size() == 2);
        waitUntil(() -> activity.chatItems.size() == 2 && activity.chatItems.get(1).getStatus() == 1);
        assertEquals("在吗", activity.chatItems.get(1).getContent());
        assertEquals(2, ChatManager.getInstance().queryHistory("" + peer, 0, 10, 0, "" + peer, -1).size());
    }

    @Test
    public void sendsAPhotoFromTheAlbumAndVoices() throws Exception {
        final ChatMainActivity activity = open();
        activity.findViewById(R.id.btn_choose_gallery).performClick();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        write(picked);
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        waitUntil(() -> server.records().all("chat_files").size() == 1);
        waitUntil(() -> activity.chatItems.get(0).getStatus() == 1);
        assertEquals("image/jpeg", activity.chatItems.get(0).getMimeType());
        assertTrue(activity.chatItems.get(0).getUrl().contains("/chat/file/"));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View button = activity.findViewById(R.id.btn_chat_voice);
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(2, activity.recordState);
        activity.elapsedSeconds = 2;
        write(new File(StorageManager.getInstance().getFileHelper().getFilePath(activity.recordId, null)));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5000));
        waitUntil(() -> server.records().all("chat_files").size() == 2);
        Map<String, Object> voice = server.records().all("messages").get(1);
        assertEquals(2, voice.get("msgtype"));
        assertEquals(2, ((Map<?, ?>) voice.get("ext")).get("dur"));

        // sliding up and releasing there cancels
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.elapsedSeconds = 3;
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, -500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, activity.chatItems.size());

        // and under a second is dropped
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        activity.elapsedSeconds = 0;
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, activity.chatItems.size());

        // held on, it is sent by itself at 60 seconds
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        write(new File(StorageManager.getInstance().getFileHelper().getFilePath(activity.recordId, null)));
        activity.elapsedSeconds = 59;
        waitUntil(() -> server.records().all("chat_files").size() == 3);
        assertEquals(60, ((Map<?, ?>) server.records().all("messages").get(2).get("ext")).get("dur"));
        assertEquals(1, activity.recordState);
    }

    private static MotionEvent touch(int action, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, 5000, y, 0);
        event.setLocation(5000, y);
        return event;
    }

    private static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
    }

    @Test
    public void aMessageForTheOpenChatShowsAtOnceWithoutANotice() throws Exception {
        Map<String, Object> peerSession = server.login(server.records().find("users", "uid", peer));
        UserSession.setLoginToken(ImageLoaderManager.hashes.get("COMMON_HASH"));
        ServiceController<SocketService> service = Robolectric.buildService(SocketService.class).create();
        service.get().onStartCommand(new Intent("com.alnolor.action.check_socket"), 0, 1);
        waitUntil(() -> server.push(me, Records.row("cmd", 14)));
        final ChatMainActivity activity = open();

        String mine = ImageLoaderManager.hashes.get("COMMON_HASH");
        String myHash = ImageLoaderManager.hashes.get("RAW_HASH");
        ImageLoaderManager.saveHashes((String) peerSession.get("common_hash"), (String) peerSession.get("hash"));
        ServerRequests.requestCode134(activity, new Handler(Looper.getMainLooper()),
                "{\"touid\":\"" + me + "\",\"text\":\"我到了\"}", 1L);
        waitUntil(() -> server.records().all("messages").size() == 1);
        ImageLoaderManager.saveHashes(mine, myHash);

        waitUntil(() -> activity.chatItems.size() == 1);
        assertEquals("我到了", activity.chatItems.get(0).getContent());
        assertEquals(0, ChatManager.getInstance().getUnreadCount("" + peer, "", 0, 1));
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
        service.destroy();
    }

    @Test
    public void playsAReceivedVoiceAndSwitchesItToTheEarpiece() throws Exception {
        ChatItem voice = new ChatItem();
        voice.setIid("5");
        voice.setDirection(1);
        voice.setFromUid("" + peer);
        voice.setMimeType("audio/amr");
        voice.setDuration(3);
        String url = "http://" + server.address() + "/chat/file/1";
        voice.setUrl(url);
        // Robolectric's player plays what it is told about (no real audio here)
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        voice.setTime("1600000000000");
        ChatManager.getInstance().insertChatItem(voice);
        final ChatMainActivity activity = open();
        waitUntil(() -> activity.chatItems.size() == 1);
        ListView list = activity.refreshLayout.getRefreshableView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        View box = row.findViewById(R.id.chatVoiceReceverButtonBox);
        assertEquals(View.VISIBLE, box.getVisibility());
        box.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((MediaPlayer) ReflectionHelpers.getField(activity.chatAdapter, "player")).isPlaying());

        box.performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.chat_earpiece_mode), menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        waitUntil(() -> activity.voicePlayMode == 1);
        assertEquals(1, server.records().find("voice_modes", "uid", me).get("mode"));
        AudioManager audio = activity.audioManager;
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());

        // and back to the speaker
        box.performLongClick();
        menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.chat_speaker_mode), menu.getListView().getAdapter().getItem(0));
        shadowOf(menu).clickOnItem(0);
        waitUntil(() -> activity.voicePlayMode == 0);
        assertEquals(0, server.records().find("voice_modes", "uid", me).get("mode"));
        assertTrue(audio.isSpeakerphoneOn());
    }

    @Test
    public void addsThePeerAsFriendFromTheBarAndOpensTheProfile() throws Exception {
        final ChatMainActivity activity = open();
        waitUntil(() -> activity.addFriendBar.getVisibility() == View.VISIBLE);
        assertEquals("小红", activity.addFriendNick.getText().toString());
        assertEquals("浙江 杭州", activity.addFriendInfo.getText().toString());

        activity.addFriendButton.performClick();
        waitUntil(() -> !activity.addFriendButton.isEnabled());
        assertEquals(activity.getString(R.string.had_applied), activity.addFriendButton.getText().toString());
        assertNotNull(server.records().find("friend_requests", "friend_uid", peer));

        activity.addFriendAvatar.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(peer, profile.getLongExtra("uid", 0));
    }
}
