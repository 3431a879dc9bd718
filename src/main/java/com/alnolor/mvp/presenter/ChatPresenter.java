package com.alnolor.mvp.presenter;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.api.GetAssistantPoemRequest;
import com.alnolor.api.GetChatRecommendUserRequest;
import com.alnolor.data.beans.AssistantMessage;
import com.alnolor.data.beans.AssistantPoemAndMolestBean;
import com.alnolor.data.beans.ChatRecommendUserBean;
import com.alnolor.data.chat.ChatMessage;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.listener.DataCallback;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.UserSession;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 小助手聊天：聊天记录保存在本地，分页交给界面；情话、诗词（317）和推荐用户（315）向服务器取
 */
public class ChatPresenter implements ImageLoaderManager.ResponseListener {
    static final int PAGE_SIZE = 20;
    private static final String CACHE_KEY = "assistant_chat";

    private final DataCallback<ChatMessage> callback;
    private final Gson gson = new Gson();
    /** 全部聊天记录，旧的在前 */
    private final ArrayList<AssistantMessage> history = new ArrayList<AssistantMessage>();
    /** 已交给界面的最新消息条数 */
    private int shown = 0;
    private long lastMsgId = 0;

    public ChatPresenter(DataCallback<ChatMessage> callback) {
        this.callback = callback;
    }

    /**
     * 读出聊天记录；第一次打开时小助手先打个招呼
     */
    public void init() {
        history.clear();
        shown = 0;
        List<AssistantMessage> saved = gson.fromJson(UserSession.getCachedJson(CACHE_KEY),
                new TypeToken<ArrayList<AssistantMessage>>() {}.getType());
        if (saved != null) {
            history.addAll(saved);
        }
        for (AssistantMessage message : history) {
            lastMsgId = Math.max(lastMsgId, message.msgId);
        }
        if (history.isEmpty()) {
            history.add(newMessage(false, J_Application.appContext.getString(R.string.assistant_welcome)));
            save();
        }
    }

    /**
     * 最新的一页
     */
    public void loadMessages() {
        shown = 0;
        callback.onListSuccess(nextPage());
    }

    /**
     * 更早的一页；没有了时交出空列表
     */
    public void loadMoreHistory() {
        callback.onListSuccess(nextPage());
    }

    private ArrayList<ChatMessage> nextPage() {
        int end = history.size() - shown;
        int start = Math.max(0, end - PAGE_SIZE);
        ArrayList<ChatMessage> page = new ArrayList<ChatMessage>(history.subList(start, end));
        shown += page.size();
        return page;
    }

    /**
     * 发出一条文字消息
     *
     * @param save 是否存入聊天记录
     */
    public void sendText(String text, boolean save) {
        AssistantMessage message = newMessage(true, text);
        append(message, save);
    }

    /**
     * 0 情话，1 诗词：服务器给出发出的话和小助手的回答
     */
    public void sendQuickMessage(int type) {
        new GetAssistantPoemRequest(this).withType(type);
    }

    public void requestRecommend() {
        new GetChatRecommendUserRequest(this).withDefaults();
    }

    @Override
    public void onResponse(int type, Object response) {
        if (response instanceof AssistantPoemAndMolestBean) {
            AssistantPoemAndMolestBean bean = (AssistantPoemAndMolestBean) response;
            if (StringUtils.isEmpty(bean.send)) {
                showError();
                return;
            }
            sendText(bean.send, true);
            append(newMessage(false, bean.reply), true);
        } else if (response instanceof ChatRecommendUserBean) {
            ChatRecommendUserBean user = (ChatRecommendUserBean) response;
            if (StringUtils.isEmpty(user.uid)) {
                append(newMessage(false, J_Application.appContext.getString(R.string.assistant_no_recommend)), true);
            } else {
                AssistantMessage message = newMessage(false, J_Application.appContext.getString(R.string.assistant_recommend_user));
                message.type = AssistantMessage.TYPE_RECOMMEND;
                message.user = user;
                append(message, true);
            }
        }
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        showError();
    }

    private void showError() {
        ToastUtils.showToast(J_Application.appContext, J_Application.appContext.getString(R.string.network_error));
    }

    private AssistantMessage newMessage(boolean send, String content) {
        AssistantMessage message = new AssistantMessage();
        lastMsgId = Math.max(lastMsgId + 1, System.currentTimeMillis());
        message.msgId = lastMsgId;
        message.send = send;
        message.content = content == null ? "" : content;
        return message;
    }

    private void append(AssistantMessage message, boolean save) {
        if (save) {
            history.add(message);
            shown++;
            save();
        }
        callback.appendMessage(message);
    }

    private void save() {
        UserSession.cacheJson(gson.toJson(history), CACHE_KEY);
    }
}
