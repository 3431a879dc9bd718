package com.alnolor.ui.activity.message;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.config.ActionNames;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.SendSincereWordAnswerBean;
import com.alnolor.data.beans.SincereWordsBean;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.data.chat.ChatItem;
import com.alnolor.data.chat.ChatListDbManager;
import com.alnolor.data.chat.ChatListItem;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.ChatAdapter;
import com.alnolor.ui.dialog.ChatQuestionDialog;
import com.alnolor.ui.views.NewsFaceRelativeLayout;
import com.alnolor.utils.AudioRecorder;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.JsonUtils;
import com.alnolor.utils.PhotoPicker;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;

/**
 * 聊天界面：单聊（extra oid）或群聊（extra group_id），nick 为标题；单聊还可带 avatar、sex、
 * love（1 匿名发送）、mode（消息来源）、bro_id（从爆料进入）。
 * 先显示本地记录，再取服务器的记录，下拉取更早的；发送文字、表情、图片、语音和真心话。
 */
public class ChatMainActivity extends CommTitleActivity {

    final ChatMessageHandler handler = new ChatMessageHandler(this);

    /** 单聊的对方uid */
    String targetUid = "";
    int groupId;
    /** 0 单聊，1 群聊 */
    int chatType;
    /** 消息来源（extra mode） */
    int sourceType;
    /** 1 匿名发送（extra love） */
    int loveType;
    String myUid;
    String myAvatar;
    UserInfoBean loginUser;
    /** 从爆料进入时为爆料id */
    String extraMessage;
    int showNick;
    /** 语音播放：1 听筒，0 扬声器（靠近时听筒） */
    int voicePlayMode;
    /** 1 未录音，2 录音中 */
    int recordState = 1;
    int elapsedSeconds;
    String recordId;
    String photoName;

    AudioRecorder recorder;
    PhotoPicker photoHelper;
    NewsFaceRelativeLayout faceView;
    ProgressBar voiceView;
    TextView countdownView;
    EditText inputEdit;
    View contentView;
    View addFriendBar;
    Button addFriendButton;
    TextView addFriendInfo;
    TextView addFriendNick;
    ImageView addFriendAvatar;
    PullToRefreshListView refreshLayout;
    private View voiceLayer;
    private TextView voiceTip;
    private Button voiceSwitchButton;
    private Button voiceButton;

    final Runnable amplitudeTask = new ChatMainAmplitudeTask(this);
    final Runnable startRecordTask = new ChatMainStartRecordTask(this);
    final Runnable elapsedTask = new ChatMainCountdownTask(this);
    private Timer elapsedTimer;

    AudioManager audioManager;
    Sensor proximitySensor;
    private SensorManager sensorManager;
    private ProximitySensorListener sensorListener;
    private GroupEventReceiver groupEventReceiver;

    final ChatQuestionDialog sincereWordsDialog = new ChatQuestionDialog();
    final Gson gson = new Gson();
    final ArrayList<ChatItem> chatItems = new ArrayList<ChatItem>();
    ChatAdapter chatAdapter;
    ChatListDbManager chatManager;
    ChatListItem chatListItem;
    /** 会话：单聊为对方uid，群聊为群id */
    String chatId;
    /** 本地记录的分页：已显示的最小、最大记录id */
    long oldestId;
    long newestId;
    /** 服务器记录的分页：已取到的最早消息时间（秒），0 为从最新的取 */
    long lastMessageTime;
    /** 本地记录按来源筛选，-1 不分来源 */
    int queryFilter = -1;
    boolean firstLoad = true;
    boolean loadingMore;
    boolean historyLoaded;
    boolean refreshPending;
    boolean loadPending;
    private boolean pageVisible;

    @Override
    protected View setContentView() {
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_chat_main, null);
        return contentView;
    }

    @Override
    protected void handleTitleViews(TextView titleCenter, Button titleLeftButton, Button titleRightButton) {
        titleCenter.setText(getIntent().getStringExtra("nick"));
        titleLeftButton.setVisibility(View.VISIBLE);
        titleLeftButton.setText(R.string.go_back);
        titleRightButton.setVisibility(View.VISIBLE);
        titleRightButton.setText(getIntent().getIntExtra("group_id", 0) > 0 ? R.string.group_settings : R.string.chat_profile);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        Object oid = intent.getExtras() == null ? null : intent.getExtras().get("oid");
        targetUid = oid == null ? "" : String.valueOf(oid);
        groupId = intent.getIntExtra("group_id", 0);
        chatType = groupId > 0 ? 1 : 0;
        sourceType = intent.getIntExtra("mode", 0);
        loveType = intent.getIntExtra("love", 0);
        extraMessage = intent.getStringExtra("bro_id");
        chatId = chatType == 1 ? "" + groupId : targetUid;
        loginUser = UserSession.accountInfo;
        myUid = "" + loginUser.uid;
        myAvatar = loginUser.avatarUrl;
        chatManager = ChatManager.getInstance();

        chatListItem = new ChatListItem();
        chatListItem.oid = chatType == 1 ? "" : targetUid;
        chatListItem.groupId = chatType == 1 ? "" + groupId : "";
        chatListItem.chatType = chatType;
        chatListItem.sourceType = sourceType;
        chatListItem.nick = intent.getStringExtra("nick");
        chatListItem.avatar = intent.getStringExtra("avatar");
        chatListItem.sex = intent.getIntExtra("sex", 0);

        addFriendBar = contentView.findViewById(R.id.chat_add_friend_bar);
        addFriendButton = (Button) contentView.findViewById(R.id.chat_add_friend_btn);
        addFriendInfo = (TextView) contentView.findViewById(R.id.chat_add_friend_info);
        addFriendNick = (TextView) contentView.findViewById(R.id.chat_add_friend_nick);
        addFriendAvatar = (ImageView) contentView.findViewById(R.id.chat_add_friend_avatar);
        refreshLayout = (PullToRefreshListView) contentView.findViewById(R.id.chat_list);
        voiceLayer = contentView.findViewById(R.id.voiceLayer);
        voiceView = (ProgressBar) contentView.findViewById(R.id.chat_voice_level);
        voiceTip = (TextView) contentView.findViewById(R.id.chat_voice_tip);
        countdownView = (TextView) contentView.findViewById(R.id.chat_countdown);
        faceView = (NewsFaceRelativeLayout) contentView.findViewById(R.id.FaceRelativeLayout);
        inputEdit = (EditText) contentView.findViewById(R.id.chat_input);
        voiceSwitchButton = (Button) contentView.findViewById(R.id.chat_btn_voice_switch);
        voiceButton = (Button) contentView.findViewById(R.id.btn_chat_voice);

        View.OnClickListener clickListener = new ChatClickListener(this);
        titleLeftButton.setOnClickListener(clickListener);
        titleRightButton.setOnClickListener(clickListener);
        addFriendButton.setOnClickListener(clickListener);
        addFriendAvatar.setOnClickListener(clickListener);
        addFriendNick.setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_send_face).setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_choose_camera).setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_choose_gallery).setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_choose_question).setOnClickListener(clickListener);
        contentView.findViewById(R.id.btn_choose_question).setVisibility(chatType == 1 ? View.GONE : View.VISIBLE);
        inputEdit.setOnEditorActionListener(new ChatEditorActionListener(this));
        voiceButton.setOnTouchListener(new ChatMainVoiceTouchListener(this));
        voiceButton.setOnFocusChangeListener(new ChatMainFocusChangeListener(this));
        voiceSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchVoiceInput();
            }
        });
        // 表情层中的表情点击后插入输入框
        ViewGroup faceLayer = (ViewGroup) contentView.findViewById(R.id.ll_facechoose);
        for (int i = 0; i < faceLayer.getChildCount(); i++) {
            faceLayer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inputEdit.append(((TextView) v).getText());
                }
            });
        }

        chatAdapter = new ChatAdapter(this, chatItems, handler, new ChatLongClickListener(this),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSincereOptions((Integer) v.getTag());
                    }
                });
        chatAdapter.setPeerInfo(chatListItem.avatar, chatListItem.nick, chatListItem.sex, myUid, myAvatar);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        refreshLayout.setOnRefreshListener(new ChatMainRefreshListener(this));
        refreshLayout.setAdapter(chatAdapter);
        refreshLayout.getRefreshableView().setOnTouchListener(new ChatMainHideKeyboardTouchListener(this));

        recorder = new AudioRecorder(this);
        photoHelper = new PhotoPicker(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        sensorListener = new ProximitySensorListener(this);

        if (chatType == 1) {
            groupEventReceiver = new GroupEventReceiver(this);
            IntentFilter filter = new IntentFilter("com.android.friendly.message.exit.group");
            filter.addAction("com.android.friendly.message.update.show.nick");
            registerReceiver(groupEventReceiver, filter);
            ServerRequests.requestCode174(groupId, handler);
        } else {
            J_Application.chatActivities.put(targetUid, this);
            showLoading();
            ServerRequests.requestByName101(mContext, handler, targetUid);
            ServerRequests.requestCode223(handler, mContext);
            ServerRequests.requestCode197(targetUid, sourceType);
        }
        // 先显示本地记录，再取服务器最新的记录
        loadMessages();
        requestHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageVisible = true;
        if (proximitySensor != null) {
            sensorManager.registerListener(sensorListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    protected void onPause() {
        pageVisible = false;
        sensorManager.unregisterListener(sensorListener);
        chatAdapter.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (J_Application.chatActivities.get(targetUid) == this) {
            J_Application.chatActivities.remove(targetUid);
        }
        if (groupEventReceiver != null) {
            unregisterReceiver(groupEventReceiver);
        }
        stopRecordUI();
        handler.removeCallbacksAndMessages(null);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File photo = photoHelper.getResultFile(requestCode, resultCode, data);
        if (photo != null) {
            sendImageMessage(this, photo.getAbsolutePath(), false);
        }
    }

    /**
     * 真心话问题框选中的问题
     */
    @Override
    public void onEventMainThread(EventMessage message) {
        EventBean bean = message.getEvent();
        if (bean != null && bean.getEventId() == R.id.eventbus_chat_send_question_msg && bean.getSwordEntity() != null) {
            sendSincereWord(this, bean.getSwordEntity());
        }
    }

    /**
     * 0 界面在前台（收到的消息直接显示），1 不在
     */
    public int getPageState() {
        return pageVisible ? 0 : 1;
    }

    // ---------------- 记录 ----------------

    /**
     * 取本地更早的一页，没有时再取服务器的
     */
    void loadMessages() {
        handler.post(new ChatMainLoadHistoryTask(this));
    }

    /**
     * 本地没有更早的记录：下拉时取服务器的，否则结束下拉
     */
    void onNoMoreHistory() {
        if (loadPending) {
            loadPending = false;
            requestHistory();
        } else {
            refreshLayout.onRefreshComplete();
        }
    }

    /**
     * 取服务器上早于 lastMessageTime 的一页记录，结果经 handler 交给 mergeHistory
     */
    void requestHistory() {
        if (loadingMore) {
            return;
        }
        loadingMore = true;
        if (chatType == 1) {
            ServerRequests.requestCode196("" + groupId, "" + lastMessageTime, 20, handler, mContext);
        } else {
            ServerRequests.requestCode139(mContext, handler, targetUid, "" + sourceType, "" + lastMessageTime, 20);
        }
    }

    /**
     * 按时间排好后刷新列表；显示出来的消息记为已读
     */
    void updateViews() {
        Collections.sort(chatItems, new Comparator<ChatItem>() {
            @Override
            public int compare(ChatItem a, ChatItem b) {
                long d = StringUtils.toLong(a.getTime()) - StringUtils.toLong(b.getTime());
                return d < 0 ? -1 : (d > 0 ? 1 : a.getId() - b.getId());
            }
        });
        for (ChatItem item : chatItems) {
            if (item.getReadState() == 0) {
                item.setReadState(1);
                chatManager.updateChatItem(item);
            }
        }
        chatAdapter.notifyDataSetChanged();
        if (!refreshPending) {
            ListView listView = refreshLayout.getRefreshableView();
            listView.setSelection(listView.getCount() - 1);
        }
        refreshPending = false;
    }

    static long findNewestId(ChatMainActivity activity, List<ChatItem> items) {
        long id = 0;
        for (ChatItem item : items) {
            id = Math.max(id, item.getId());
        }
        return id;
    }

    static long findOldestId(ChatMainActivity activity, List<ChatItem> items) {
        long id = 0;
        for (ChatItem item : items) {
            id = id == 0 ? item.getId() : Math.min(id, item.getId());
        }
        return id;
    }

    /**
     * 会话列表中显示最新的一条
     */
    static void updateHistoryHeader(ChatMainActivity activity, ChatItem item, String time, int status) {
        activity.chatManager.updateLastMessage(activity.chatId, item.getContent(), item.getMimeType(), time,
                activity.chatType, "" + activity.groupId, activity.sourceType);
    }

    /**
     * 服务器的一页记录（139、196）：存入本地，合并到列表
     */
    static void mergeHistory(ChatMainActivity activity, Object obj) {
        activity.onHistory(obj);
    }

    void onHistory(Object obj) {
        loadingMore = false;
        refreshLayout.onRefreshComplete();
        if (!(obj instanceof String)) {
            return;
        }
        try {
            JSONArray array = new JSONArray((String) obj);
            if (array.length() == 0) {
                if (refreshPending) {
                    ToastUtils.showToast(mContext, getString(R.string.no_more_msg));
                }
                refreshPending = false;
                return;
            }
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.getJSONObject(i);
                ChatItem item = parseHistoryItem(json);
                if (item == null) {
                    continue;
                }
                saveHistoryItem(item, json.optLong("lctime"));
                long sendTime = json.optLong("sendtime");
                if (lastMessageTime == 0 || sendTime < lastMessageTime) {
                    lastMessageTime = sendTime;
                }
            }
            oldestId = findOldestId(this, chatItems);
            newestId = findNewestId(this, chatItems);
            updateViews();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器记录中的一条消息，不认识的类型为null
     */
    private ChatItem parseHistoryItem(JSONObject json) {
        ChatItem item = new ChatItem();
        String from = JsonUtils.getString(json, "from");
        boolean mine = from.equals(myUid);
        item.setIid(JsonUtils.getString(json, "iid"));
        item.setDirection(mine ? 0 : 1);
        item.setStatus(1);
        item.setReadState(1);
        item.setFromUid(from);
        item.setOid(chatType == 1 ? "" : targetUid);
        item.setGroupId(chatType == 1 ? "" + groupId : "");
        item.setChatType(chatType);
        item.setSourceType(sourceType);
        item.setTime(json.optLong("sendtime") + "000");
        if (chatType == 1) {
            item.setGroupOwnerId(from);
            item.setGroupOwnerName(JsonUtils.getString(json, "nick"));
            item.setGroupOwnerAvatar(JsonUtils.getString(json, "avatar"));
            item.setGroupOwnerSex(json.optInt("sex"));
        }
        JSONObject ext = json.optJSONObject("ext");
        switch (json.optInt("msgtype")) {
            case 0:
                item.setMimeType("text/plain");
                item.setContent(JsonUtils.getString(json, "content"));
                break;
            case 2:
                item.setMimeType("audio/amr");
                item.setContent(getString(R.string.voice_msg));
                if (ext != null) {
                    item.setDuration(ext.optInt("dur"));
                    item.setUrl(JsonUtils.getString(ext, "voice"));
                }
                break;
            case 3:
                item.setMimeType("image/jpeg");
                item.setContent(getString(R.string.image_msg));
                if (ext != null) {
                    item.setUrl(JsonUtils.getString(ext, "pic0"));
                    item.setThumbUrl(JsonUtils.getString(ext, "pic200"));
                    item.setPid(JsonUtils.getString(ext, "pid"));
                }
                break;
            case 8:
                item.setMimeType(chatType == 1 ? "groupSincereWord/text" : "sincereWord/text");
                item.setContent(JsonUtils.getString(json, "content"));
                item.setSincereWord(json.optString("ext"));
                break;
            case 9:
                item.setMimeType(chatType == 1 ? "groupSincereWordAnswer/text" : "sincereWordAnswer/text");
                item.setContent(JsonUtils.getString(json, "content"));
                item.setSincereWordAnswer(json.optString("ext"));
                break;
            default:
                return null;
        }
        return item;
    }

    /**
     * 存入本地：已有同一服务器id的更新；自己发出的按发送时间对上列表中尚无服务器id的那条
     */
    private void saveHistoryItem(ChatItem item, long localTime) {
        ChatItem old = chatManager.findChatItem(StringUtils.toLong(item.getIid()), chatType);
        if (old == null && item.getDirection() == 0 && localTime > 0) {
            for (ChatItem shown : chatItems) {
                if (shown.getDirection() == 0 && StringUtils.isEmpty(shown.getIid())
                        && String.valueOf(localTime).equals(shown.getTime())) {
                    old = shown;
                    break;
                }
            }
        }
        if (old != null) {
            item.setId(old.getId());
            item.setMsgId(old.getMsgId());
            item.setTime(old.getTime());
            item.setFilePath(old.getFilePath());
            chatManager.updateChatItem(item);
        } else {
            item.setId((int) chatManager.insertChatItem(item));
        }
        for (int i = 0; i < chatItems.size(); i++) {
            if (chatItems.get(i).getId() == item.getId()) {
                chatItems.set(i, item);
                return;
            }
        }
        chatItems.add(item);
    }

    /**
     * 推送来的消息（本地记录id）直接显示
     */
    public void onReceiveMessage(int id) {
        if (id <= 0) {
            return;
        }
        ArrayList<ChatItem> items = chatManager.queryHistory(chatId, id + 1, 1, chatType, targetUid, queryFilter);
        if (items.isEmpty() || items.get(0).getId() != id) {
            return;
        }
        for (int i = 0; i < chatItems.size(); i++) {
            if (chatItems.get(i).getId() == id) {
                chatItems.remove(i);
                break;
            }
        }
        chatItems.add(items.get(0));
        newestId = Math.max(newestId, id);
        updateViews();
    }

    // ---------------- 发送 ----------------

    /**
     * 新发出的一条：存入本地，加入列表，更新会话
     */
    private ChatItem addSendingItem(String mimeType, String content) {
        ChatItem item = new ChatItem();
        item.setDirection(0);
        item.setStatus(0);
        item.setReadState(1);
        item.setFromUid(myUid);
        item.setOid(chatType == 1 ? "" : targetUid);
        item.setGroupId(chatType == 1 ? "" + groupId : "");
        item.setChatType(chatType);
        item.setSourceType(sourceType);
        item.setMimeType(mimeType);
        item.setContent(content);
        item.setTime("" + System.currentTimeMillis());
        item.setId((int) chatManager.insertChatItem(item));
        item.setMsgId(item.getId());
        chatManager.updateChatItem(item);
        chatItems.add(item);
        newestId = item.getId();

        Cursor cursor = chatManager.queryChatList(chatId, "" + groupId, chatType, sourceType);
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        if (!exists) {
            chatManager.insertChatListItem(chatListItem, item.getTime());
        }
        chatManager.updateLastMessage(chatId, content, mimeType, item.getTime(), chatType, "" + groupId, sourceType);
        updateViews();
        return item;
    }

    private JSONObject target() throws JSONException {
        JSONObject msg = new JSONObject();
        if (chatType == 1) {
            msg.put("group_id", groupId);
        } else {
            msg.put("touid", targetUid);
            msg.put("mode", sourceType);
            msg.put("love", loveType);
        }
        return msg;
    }

    /**
     * 发送文字（含表情）
     */
    static void sendTextMessage(ChatMainActivity activity, String text) {
        activity.sendText(text);
    }

    void sendText(String text) {
        if (StringUtils.isEmpty(text.trim())) {
            return;
        }
        inputEdit.setText("");
        ChatItem item = addSendingItem("text/plain", text);
        long time = StringUtils.toLong(item.getTime());
        try {
            String msg = target().put("text", text).toString();
            if (chatType == 1) {
                ServerRequests.requestCode193(mContext, handler, msg, time);
            } else {
                ServerRequests.requestCode134(mContext, handler, msg, time);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送图片
     */
    static void sendImageMessage(ChatMainActivity activity, String path, boolean resend) {
        ChatItem item = activity.addSendingItem("image/jpeg", activity.getString(R.string.image_msg));
        item.setFilePath(path);
        activity.chatManager.updateChatItem(item);
        if (activity.chatType == 1) {
            ServerRequests.requestCode194(path, activity.handler, "" + activity.groupId, item.getMsgId());
        } else {
            ServerRequests.requestLoveMessage(path, activity.handler, activity.targetUid, item.getMsgId(),
                    activity.sourceType, activity.loveType);
        }
    }

    /**
     * 发送录好的语音（录音编号为文件名）
     */
    static void sendVoiceMessage(ChatMainActivity activity, int seconds, String recordId, boolean sendNow) {
        if (seconds < 60) {
            activity.countdownView.setVisibility(View.GONE);
        }
        sendVoiceFile(activity, seconds, StorageManager.getInstance().getFileHelper().getFilePath(recordId, null), sendNow);
    }

    static void sendVoiceFile(ChatMainActivity activity, int seconds, String path, boolean resend) {
        ChatItem item = activity.addSendingItem("audio/amr", activity.getString(R.string.voice_msg));
        item.setDuration(seconds);
        item.setFilePath(path);
        activity.chatManager.updateChatItem(item);
        if (activity.chatType == 1) {
            ServerRequests.requestCode195(path, "" + activity.groupId, activity.handler, "" + seconds, item.getMsgId());
        } else {
            ServerRequests.requestLoveDuration(path, activity.targetUid, activity.handler, "" + seconds,
                    item.getMsgId(), activity.sourceType, activity.loveType);
        }
    }

    /**
     * 发送真心话问题
     */
    static void sendSincereWord(ChatMainActivity activity, SincereWordsBean.SwordEntity sword) {
        ChatItem item = activity.addSendingItem(activity.chatType == 1 ? "groupSincereWord/text" : "sincereWord/text",
                sword.getDescription());
        item.setSincereWord(activity.gson.toJson(sword));
        activity.chatManager.updateChatItem(item);
        long time = StringUtils.toLong(item.getTime());
        if (activity.chatType == 1) {
            ServerRequests.requestCode271(activity.mContext, activity.handler, "" + activity.groupId, sword.getId(), time);
        } else {
            ServerRequests.requestCode269(activity.mContext, activity.handler, activity.targetUid, sword.getId(), time,
                    activity.sourceType, activity.loveType);
        }
    }

    /**
     * 回答真心话问题
     */
    static void sendSincereWordAnswer(ChatMainActivity activity, SendSincereWordAnswerBean answer) {
        ChatItem item = activity.addSendingItem(activity.chatType == 1 ? "groupSincereWordAnswer/text"
                : "sincereWordAnswer/text", answer.getAns_description());
        item.setSincereWordAnswer(activity.gson.toJson(answer));
        activity.chatManager.updateChatItem(item);
        long time = StringUtils.toLong(item.getTime());
        if (activity.chatType == 1) {
            ServerRequests.requestCode272(activity.mContext, activity.handler, "" + activity.groupId,
                    answer.getAns_description(), answer.getIid(), answer.getOid(), time);
        } else {
            ServerRequests.requestCode270(activity.mContext, activity.handler, activity.targetUid, answer.getIid(),
                    answer.getAns_description(), answer.getOid(), time, activity.sourceType, activity.loveType);
        }
    }

    /**
     * 收到的真心话问题：选一个答案回答
     */
    void showSincereOptions(int position) {
        final SincereWordsBean.SwordEntity sword = gson.fromJson(chatItems.get(position).getSincereWord(),
                SincereWordsBean.SwordEntity.class);
        if (sword == null || sword.getAnswer() == null || sword.getAnswer().isEmpty()) {
            return;
        }
        String[] answers = new String[sword.getAnswer().size()];
        for (int i = 0; i < answers.length; i++) {
            answers[i] = sword.getAnswer().get(i).getDescription();
        }
        new AlertDialog.Builder(this).setTitle(sword.getDescription())
                .setItems(answers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SincereWordsBean.SwordEntity.AnswerEntity chosen = sword.getAnswer().get(which);
                        JSONObject json = new JSONObject();
                        try {
                            json.put("iid", sword.getId());
                            json.put("oid", chosen.getOid());
                            json.put("uid", loginUser.uid);
                            json.put("ans_description", chosen.getDescription());
                        } catch (JSONException e) {
                            return;
                        }
                        sendSincereWordAnswer(ChatMainActivity.this, gson.fromJson(json.toString(), SendSincereWordAnswerBean.class));
                    }
                }).show();
    }

    /**
     * 文字发送的结果：time 为发送时的时间
     */
    void updateMessageStatus(long time, int status, String avatar, String text) {
        for (ChatItem item : chatItems) {
            if (item.getDirection() == 0 && String.valueOf(time).equals(item.getTime())) {
                item.setStatus(status);
                if (!StringUtils.isEmpty(text)) {
                    item.setContent(text);
                }
                chatManager.updateChatItem(item);
                break;
            }
        }
    }

    /**
     * 发送成功后刷新消息页
     */
    void onMessageSent() {
        StringUtils.sendBroadcast(new Intent(ActionNames.ACTION_MESSAGE_REFRESH));
    }

    /**
     * 服务器拒收：2 为非好友消息数已达上限
     */
    void handleSendError(int msgType) {
        ToastUtils.showToast(mContext, getString(msgType == 2 ? R.string.chat_send_limit : R.string.chat_send_fail));
    }

    /**
     * 图片、语音、真心话的发送结果（149、150、194、195、269–272）：
     * 成功时为回复的JSON（lcMsgId 或 time 对应本地的一条），失败时为本地编号或发送时间
     */
    static void updateSendResult(ChatMainActivity activity, String result, int error) {
        String key = result;
        JSONObject data = null;
        if (error == 0) {
            try {
                data = new JSONObject(result);
                key = data.has("lcMsgId") ? data.optString("lcMsgId") : data.optString("time");
            } catch (JSONException e) {
                return;
            }
        }
        for (ChatItem item : activity.chatItems) {
            if (item.getDirection() == 0 && (key.equals("" + item.getMsgId()) || key.equals(item.getTime()))) {
                if (data == null) {
                    item.setStatus(2101);
                } else {
                    item.setStatus(1);
                    item.setIid(JsonUtils.getString(data, "iid"));
                    if (data.has("voice")) {
                        item.setUrl(JsonUtils.getString(data, "voice"));
                    }
                    if (data.has("pic0")) {
                        item.setUrl(JsonUtils.getString(data, "pic0"));
                        item.setThumbUrl(JsonUtils.getString(data, "pic200"));
                    }
                }
                activity.chatManager.updateChatItem(item);
                break;
            }
        }
        activity.chatAdapter.notifyDataSetChanged();
    }

    /**
     * 重发前去掉发送失败的那条
     */
    void removeFailedMessage(String msgId, int index) {
        ChatItem item = chatItems.get(index);
        if (msgId.equals("" + item.getMsgId())) {
            chatItems.remove(index);
            chatManager.deleteChatItem(item.getId());
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 从爆料进入、还不是好友：保留这个会话
     */
    static void saveStrangerSession(ChatMainActivity activity, String uid, String nick, int sex) {
        ChatListItem item = new ChatListItem();
        item.oid = uid;
        item.nick = nick;
        item.sex = sex;
        item.chatType = 0;
        item.sourceType = activity.sourceType;
        item.avatar = activity.chatListItem.avatar;
        item.state = 3;
        activity.chatManager.saveChatItem(item, "" + System.currentTimeMillis());
        activity.addFriendAvatar.setImageResource(AvatarUtils.getDefaultAvatar(sex));
    }

    /**
     * 长按菜单：1 复制，2 切换到听筒，3 切换到扬声器
     */
    static void showLongClickMenu(final ChatMainActivity activity, final int index, int menu) {
        String item = activity.getString(menu == 1 ? R.string.str_copy
                : (menu == 2 ? R.string.chat_earpiece_mode : R.string.chat_speaker_mode));
        final String key = menu == 1 ? "1" : "2";
        new AlertDialog.Builder(activity).setItems(new String[]{item}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                new ChatMainCallbackListener(activity, index).onCallBack(key, null, null);
            }
        }).show();
    }

    // ---------------- 语音 ----------------

    private void switchVoiceInput() {
        boolean toVoice = voiceButton.getVisibility() != View.VISIBLE;
        voiceButton.setVisibility(toVoice ? View.VISIBLE : View.GONE);
        inputEdit.setVisibility(toVoice ? View.GONE : View.VISIBLE);
        voiceSwitchButton.setText(toVoice ? R.string.chat_keyboard : R.string.chat_voice);
        if (toVoice) {
            handler.sendEmptyMessage(R.id.hide_keyboard);
        }
    }

    /**
     * 录音提示：0 松开取消，1 上滑取消，2 不显示
     */
    static void setRecordState(ChatMainActivity activity, int state) {
        activity.voiceLayer.setVisibility(state == 2 ? View.GONE : View.VISIBLE);
        activity.voiceTip.setText(state == 0 ? R.string.chat_voice_release_cancel : R.string.chat_voice_slide_cancel);
    }

    static void startRecording(ChatMainActivity activity, String recordId) {
        activity.elapsedSeconds = 0;
        activity.recorder.startRecording(recordId);
        activity.elapsedTimer = new Timer();
        activity.elapsedTimer.schedule(new ChatMainElapsedTimerTask(activity), 1000, 1000);
        activity.voiceView.postDelayed(activity.amplitudeTask, 100);
    }

    static void updateAmplitude(ChatMainActivity activity, double amplitude) {
        activity.voiceView.setProgress((int) Math.min(activity.voiceView.getMax(), amplitude));
    }

    /**
     * 结束录音：停止计时和录音
     */
    void stopRecordUI() {
        if (elapsedTimer != null) {
            elapsedTimer.cancel();
            elapsedTimer = null;
        }
        voiceView.removeCallbacks(amplitudeTask);
        handler.removeCallbacks(elapsedTask);
        recorder.stopRecording();
        titleLeftButton.setClickable(true);
        titleRightButton.setClickable(true);
    }

    /**
     * 不发送时恢复语音界面
     */
    void resetVoiceUi() {
        countdownView.setVisibility(View.GONE);
        voiceView.setProgress(0);
        elapsedSeconds = 0;
    }
}
