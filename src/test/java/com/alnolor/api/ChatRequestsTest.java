package com.alnolor.api;

import static com.alnolor.ui.activity.find.FindScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.SocketManager;
import com.alnolor.message.codec.MessageCodecFactory;
import com.alnolor.net.model.ChatSendResultBean;
import com.alnolor.stubserver.Records;
import com.alnolor.ui.activity.find.FindScreens;
import com.alnolor.utils.UserSession;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Chat requests against the stub server, and the push frame the receiver gets over the socket. */
@RunWith(RobolectricTestRunner.class)
public class ChatRequestsTest extends FindScreens.WithServer {
    private final List<Message> replies = new ArrayList<Message>();
    private final List<String> pushed = new ArrayList<String>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.add(Message.obtain(msg));
        }
    };
    private Map<String, Object> receiver;

    @Before
    public void setUp() throws Exception {
        Map<String, Object> me = server.records().insert("users", Records.row("uid", 7001L, "nick", "小明", "avatarUrl", ""));
        receiver = server.records().insert("users", Records.row("uid", 7002L, "nick", "小红", "avatarUrl", ""));
        Map<String, Object> session = server.login(me);
        ImageLoaderManager.saveHashes((String) session.get("common_hash"), (String) session.get("hash"));
        UserInfoBean bean = new UserInfoBean();
        bean.uid = 7001;
        UserSession.saveUserInfo(bean);
    }

    @After
    public void tearDown() {
        SocketManager.getInstance().disconnect();
    }

    /** The receiver's app: the push socket logged in with its session, as SocketService does. */
    private void connectReceiver() throws Exception {
        Map<String, Object> session = server.login(receiver);
        final String login = "get /live?user=" + session.get("common_hash") + "&uid=" + session.get("common_hash")
                + "&hash=" + session.get("hash") + "&common_hash=" + session.get("common_hash")
                + "&mid=android&cid=123&ver=1.0 HTTP/1.0\n\n";
        SocketManager.getInstance().initialize(new MessageCodecFactory(), new SocketManager.ConnectListener() {
            public void onSendSuccess(String data) {
            }

            public void onSendFail(String data, int reason) {
            }

            public void onMsgBack(String message) {
                pushed.add(message);
            }

            public void onError(Throwable throwable) {
            }

            public void connectSuccess() {
                SocketManager.getInstance().send(login);
            }

            public void connectClosed() {
            }

            public void beginConnect() {
            }
        });
        SocketManager.getInstance().connect("127.0.0.1", server.pushPort(), 5000);
        waitFor(pushed, 1);
        assertTrue(pushed.get(0).contains("\"cmd\":54"));
    }

    @Test
    public void textIsStoredPushedToTheReceiverAndInTheHistory() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        connectReceiver();

        ServerRequests.requestCode134(context, handler, "{\"touid\":\"7002\",\"text\":\"你好\",\"mode\":0,\"love\":0}", 1700000000123L);
        waitFor(replies, 1);
        Message reply = replies.get(0);
        assertEquals(134, reply.what);
        assertEquals(0, reply.arg1);
        ChatSendResultBean result = (ChatSendResultBean) reply.obj;
        // what the chat screen checks before marking the message sent
        assertEquals(1, result.msgType);
        assertEquals(1, result.status);
        assertEquals("CMI_AJAX_RET_CODE_SUCC", result.retCode);
        assertEquals(1700000000123L, result.time);

        waitFor(pushed, 2);
        JSONObject frame = new JSONObject(pushed.get(1));
        assertEquals(128, frame.getInt("cmd"));
        assertEquals("你好", frame.getJSONObject("data").getString("chatmsg"));
        assertEquals(7001, frame.getJSONObject("data").getLong("from"));

        ServerRequests.requestCode139(context, handler, "7002", "0", "0", 20);
        waitFor(replies, 2);
        JSONArray history = new JSONArray((String) replies.get(1).obj);
        assertEquals(1, history.length());
        assertEquals(1700000000123L, history.getJSONObject(0).getLong("lctime"));
    }

    @Test
    public void failedSendsComeBackWithTheLocalKeyOfTheMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ServerRequests.requestCode134(context, handler, "{\"touid\":\"404\",\"text\":\"你好\"}", 1700000000456L);
        waitFor(replies, 1);
        assertTrue(replies.get(0).arg1 != 0);
        assertEquals(1700000000456L, replies.get(0).obj);

        File photo = new File(context.getCacheDir(), "chat.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{1, 2, 3});
        out.close();
        ServerRequests.requestLoveMessage(photo.getAbsolutePath(), handler, "7002", 31, 0, 0);
        waitFor(replies, 2);
        assertEquals(149, replies.get(1).what);
        assertEquals(31, new JSONObject((String) replies.get(1).obj).getInt("lcMsgId"));

        ServerRequests.requestLoveMessage(photo.getAbsolutePath(), handler, "404", 32, 0, 0);
        waitFor(replies, 3);
        assertTrue(replies.get(2).arg1 != 0);
        assertEquals("32", replies.get(2).obj);
    }
}
