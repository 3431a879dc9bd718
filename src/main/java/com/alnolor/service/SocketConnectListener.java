/*
 * Receives SocketManager callbacks for a SocketService and keeps its own connected field and
 * service.needConnect in step. beginConnect clears needConnect; connectSuccess sends
 * service.request and sets connected; closes, errors and reconnect paths set needConnect again.
 * Incoming text is looked up in MessageCache: a ReconnectMessage switches service.host and
 * reconnects, a ConnectFailMessage reconnects, and a MessageHandler goes to NotificationHelper.
 * Every reconnect is disconnect, then needConnect = true, then connectIfLoggedIn.
 */
package com.alnolor.service;

import android.os.Handler;

import com.alnolor.data.cache.MessageCache;
import com.alnolor.j_libs.managers.SocketManager;
import com.alnolor.message.handler.ConnectFailMessage;
import com.alnolor.message.handler.MessageHandler;
import com.alnolor.message.handler.ReconnectMessage;
import com.alnolor.message.handler.ResponseMessage;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.NotificationHelper;

//  socket连接的回调类
class SocketConnectListener
        implements SocketManager.ConnectListener {

    SocketConnectListener(SocketService socketservice) {
        service = socketservice;
    }

    @Override
    public void onSendSuccess(String data) {
        LogUtil.log("SocketService", data + "  send success ");
        // After each successful send, heartbeat takes the current value of connected.
        service.heartbeat = connected;
    }

    @Override
    public void onSendFail(String data, int reason) {
        LogUtil.log("SocketService", data + "  send fail ");
        ResponseMessage mss = MessageCache.getInstance().getMessage(data);

        // The cached message, if any, is told of the failure before any reconnect starts.
        if (mss != null) {
            mss.onFail(data);
        }

        // Only reason 1 forces a reconnect; other reasons just notify the cached message.
        if (reason == 1) {
            SocketManager.getInstance().disconnect();
            service.needConnect = true;
            service.connectIfLoggedIn();
        }
    }

    @Override
    public void onMsgBack(String str) {
        LogUtil.log("SocketService", str + "  back ");
        ResponseMessage mss = MessageCache.getInstance().getMessage(str);
        if (mss instanceof ReconnectMessage) {
            LogUtil.log("SocketService", "onMsgBack()-----重新连接socket");
            ReconnectMessage message = (ReconnectMessage) mss;
            // The new host is stored before disconnecting, so it is already in place when
            // connectIfLoggedIn runs.
            service.host = message.host;
            SocketManager.getInstance().disconnect();
            service.needConnect = true;
            service.connectIfLoggedIn();
        } else {
            if (mss instanceof ConnectFailMessage) {
                LogUtil.log("SocketService", "onMsgBack()-----socket连接失败-断开连接");
                SocketManager.getInstance().disconnect();
                service.needConnect = true;
                service.connectIfLoggedIn();
            } else {
                LogUtil.log("SocketService", "onMsgBack()-----处理推送信息");
                // Data that maps to no cached message, or to one of another type, is only logged.
                if (mss instanceof MessageHandler) {
                    NotificationHelper.dispatchMessage((MessageHandler) mss);
                }
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        service.needConnect = true;
        connected = false;
        LogUtil.logException(throwable);

        // 5秒后断开并重新连接
        Handler handler = new Handler();
        // The reconnect runs 5000 ms later, on the thread that owns that Looper.
        handler.postDelayed(new ReconnectRunnable(this), 5000L);
    }

    @Override
    public void connectSuccess() {

        LogUtil.log("SocketService", "connectSuccess");

        SocketManager.getInstance().send(service.request);

        connected = true;
        service.needConnect = true;
    }

    @Override
    public void connectClosed() {
        LogUtil.log("SocketService", "connectClosed");
        connected = false;
        service.needConnect = true;
    }



    @Override
    public void beginConnect() {

        LogUtil.log("SocketService", "begainConnect");
        service.needConnect = false;

    }

    final SocketService service;
    /**
     * connected starts false. connectSuccess sets it, and onError and connectClosed clear it;
     * onSendSuccess copies it to heartbeat.
     */
    boolean connected;
}
