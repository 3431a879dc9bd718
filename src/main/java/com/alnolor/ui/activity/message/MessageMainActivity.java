package com.alnolor.ui.activity.message;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.config.ActionNames;
import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.data.chat.ChatEntry;
import com.alnolor.data.chat.ChatListDbManager;
import com.alnolor.data.chat.ChatManager;
import com.alnolor.ui.activity.CommTitleActivity;
import com.alnolor.ui.adapter.MessageListAdapter;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 主界面的消息页：我的群组、系统消息，然后是本地记录里的会话（最近的在前）；
 * 上拉从服务器取下一页会话（189），右上角创建群组，顶部进入小助手
 */
public class MessageMainActivity extends CommTitleActivity {

    final Handler handler = new MessageMainHandler(this);
    /**
     * 第 0 项“我的群组”，第 1 项“系统消息”，其后是会话。列表的第 0 行是下拉刷新的头部，所以第 n 行是第 n-1 项
     */
    final ArrayList<ChatEntry> chatEntries = new ArrayList<ChatEntry>();
    int selectedIndex = -1;
    ChatListDbManager chatDao;
    MessageListAdapter adapter;
    PullToRefreshListView listView;
    /**
     * 下一次向服务器取的会话页
     */
    int page = 1;
    boolean firstLoad = true;

    private final View.OnClickListener clickListener = new MessageMainClickListener(this);
    private final BroadcastReceiver receiver = new MessageMainReceiver(this);

    @Override
    protected void handleTitleViews(TextView titleView, Button leftBtn, Button rightBtn) {
        titleView.setText(R.string.home_tab_text_1);
        rightBtn.setText(R.string.create_group);
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(clickListener);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_message, null);
    }

    @Override
    protected void initViews() {
        chatDao = ChatManager.getInstance();

        findViewById(R.id.message_list_yoyo).setOnClickListener(clickListener);
        listView = (PullToRefreshListView) findViewById(R.id.message_list);
        listView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        adapter = new MessageListAdapter(mContext, chatEntries);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new MessageRefreshListener(this));
        listView.setOnItemClickListener(new MessageItemClickListener(this));
        listView.getRefreshableView().setOnItemLongClickListener(new MessageItemLongClickListener(this));

        IntentFilter filter = new IntentFilter();
        filter.addAction(ActionNames.ACTION_MESSAGE_REFRESH);
        filter.addAction("com.android.friendly.message.exit.group");
        filter.addAction("com.alnolor.message.update.system.message.count");
        filter.addAction("com.android.friendly.message.update.group.count");
        registerReceiver(receiver, filter);

        refreshChatList(true, false);
        ServerRequests.requestCode189(page, ActionNames.MESSAGE_LIST_TYPE, handler, mContext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshChatList(false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 从本地记录重建列表
     *
     * @param toTop        回到列表顶部
     * @param keepPosition 保持当前位置（加载下一页后）
     */
    final void refreshChatList(boolean toTop, boolean keepPosition) {
        chatEntries.clear();
        ChatEntry groups = new ChatEntry();
        groups.chatType = -1;
        groups.nick = getString(R.string.my_group);
        groups.summary = "共" + PreferenceUtils.getGroupCount() + "个群组";
        chatEntries.add(groups);
        ChatEntry system = new ChatEntry();
        system.chatType = -1;
        system.nick = getString(R.string.system_msg);
        system.summary = "";
        chatEntries.add(system);
        chatEntries.addAll(querySessions());
        adapter.notifyDataSetChanged();
        if (toTop && !keepPosition) {
            listView.getRefreshableView().setSelection(0);
        }
    }

    /**
     * 本地会话表里的会话，同一会话（列表同步和推送各一条时）取最近的，未读数加上本地未读的消息
     */
    private ArrayList<ChatEntry> querySessions() {
        HashMap<String, ChatEntry> sessions = new HashMap<String, ChatEntry>();
        Cursor c = chatDao.getReadableDatabase().query("chat_list", null, null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                ChatEntry entry = new ChatEntry();
                entry.oid = c.getString(c.getColumnIndex("oid"));
                entry.groupId = c.getString(c.getColumnIndex("group_id"));
                entry.chatType = c.getInt(c.getColumnIndex("chat_type"));
                entry.sourceType = c.getInt(c.getColumnIndex("source_type"));
                entry.avatar = c.getString(c.getColumnIndex("avatar"));
                entry.nick = c.getString(c.getColumnIndex("nick"));
                entry.sex = c.getInt(c.getColumnIndex("sex"));
                entry.sendTime = c.getString(c.getColumnIndex("send_time"));
                entry.content = c.getString(c.getColumnIndex("content"));
                entry.newCount = c.getInt(c.getColumnIndex("new_count"))
                        + chatDao.getUnreadCount(entry.oid, entry.groupId, entry.chatType, entry.sourceType);
                entry.hint = c.getInt(c.getColumnIndex("hint"));
                entry.summary = entry.content;
                String key = entry.chatType + ":" + c.getString(c.getColumnIndex("chat_id"));
                ChatEntry same = sessions.get(key);
                if (same == null || StringUtils.toLong(same.sendTime) < StringUtils.toLong(entry.sendTime)) {
                    if (same != null) {
                        entry.newCount += same.newCount;
                    }
                    sessions.put(key, entry);
                } else {
                    same.newCount += entry.newCount;
                }
            }
        } finally {
            c.close();
        }
        ArrayList<ChatEntry> list = new ArrayList<ChatEntry>(sessions.values());
        Collections.sort(list, new Comparator<ChatEntry>() {
            @Override
            public int compare(ChatEntry a, ChatEntry b) {
                long diff = StringUtils.toLong(b.sendTime) - StringUtils.toLong(a.sendTime);
                return diff > 0 ? 1 : diff < 0 ? -1 : 0;
            }
        });
        return list;
    }

    /**
     * 记下会话里对方的昵称、头像和性别，供聊天和通知使用
     */
    final void cacheChatInfo(JSONObject json) {
        if (!StringUtils.isEmpty(json.optString("group_id"))) {
            return;
        }
        long uid = StringUtils.toLong(json.optString("oid"));
        if (uid <= 0) {
            return;
        }
        UserInfoBean user = UserSession.getUser(uid);
        user.nick = json.optString("nick");
        user.avatarUrl = json.optString("avatar");
        user.sex = json.optInt("sex", user.sex);
        UserSession.saveUser(user);
    }
}
