package com.alnolor.data.cache;

import com.alnolor.message.handler.ChatMessageHandler;
import com.alnolor.message.handler.ConnectFailMessage;
import com.alnolor.message.handler.GroupNameHandler;
import com.alnolor.message.handler.HeartbeatMessage;
import com.alnolor.message.handler.PopNoticeHandler;
import com.alnolor.message.handler.ReconnectMessage;
import com.alnolor.message.handler.ResponseMessage;
import com.alnolor.message.handler.SystemNoticeHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息按cmd对应的处理类：
 * 14 心跳，54 登录成功（不处理），55 换服务器重连，57 登录失败，
 * 128、332 聊天消息，303 群改名，323、324 弹窗通知，其余 122、301–331 为通知。
 */
public class MessageCache {

    private static MessageCache instance;

    public static synchronized MessageCache getInstance() {
        if (instance == null) {
            instance = new MessageCache();
        }
        return instance;
    }

    /**
     * cmd对应的消息，没有时为null
     */
    public ResponseMessage getMessage(int cmd) {
        switch (cmd) {
            case 14:
                return new HeartbeatMessage();
            case 55:
                return new ReconnectMessage();
            case 57:
                return new ConnectFailMessage();
            case 128:
            case 332:
                return new ChatMessageHandler();
            case 303:
                return new GroupNameHandler();
            case 323:
            case 324:
                return new PopNoticeHandler();
            default:
                return cmd == 122 || (cmd >= 301 && cmd <= 331) ? new SystemNoticeHandler() : null;
        }
    }

    /**
     * 解析收到（或发送失败）的消息，不认识或不需处理时为null
     */
    public ResponseMessage getMessage(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            ResponseMessage message = getMessage(jsonObject.optInt("cmd"));
            return message == null ? null : message.parse(jsonObject);
        } catch (JSONException e) {
            return null;
        }
    }
}
