/*
 * Keeps a push socket open for a logged-in user. onCreate picks the push host and port and
 * registers a connectivity listener. That listener schedules a repeating alarm whose check_socket
 * intent comes back through onStartCommand. On each alarm tick the service reconnects through
 * SocketManager when the socket is down, or sends a cached heartbeat when it is up and heartbeat
 * is set. The needConnect flag is the shared gate: connectIfLoggedIn acts only while it is true
 * and clears it, and every disconnect path sets it back to true.
 */
package com.alnolor.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alnolor.data.beans.user.UserInfoBean;
import com.alnolor.data.cache.MessageCache;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.JLibs;
import com.alnolor.j_libs.f.LogUtils;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.SocketManager;
import com.alnolor.j_libs.util.NetworkUtils;
import com.alnolor.message.codec.MessageCodecFactory;
import com.alnolor.message.handler.ResponseMessage;
import com.alnolor.utils.LogUtil;
import com.alnolor.utils.UserSession;

/**
 * 消息连接
 */
public class SocketService extends Service {
    String host;
    private int port;
    String request;

    boolean heartbeat;

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Set to true on every disconnect path and again just before each reconnect from the alarm. It
     * is cleared as soon as an attempt begins.
     */
    boolean needConnect = true; // 是否需要重新连接服务器

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logDebug("SocketService", "onCreate-------");
        // env 1 and every other value choose different default hosts. AppConfig.getPushHost and
        // getPushPort receive that default, and both branches pass the same default port.
        if (JLibs.getInstance().env == 1) {
            host = AppConfig.getPushHost("203.0.113.10");
            port = AppConfig.getPushPort(8080);
        } else {
            host = AppConfig.getPushHost("203.0.113.20");
            port = AppConfig.getPushPort(8080);
        }

        // 注册网络监听
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // this service instance.
        this.registerReceiver(connectivityReceiver, filter);

    }

    // monitor connectivity action
    private class ConnectivityReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Connectivity changes only tear down or reschedule the alarm. No connection is opened
            // here; the alarm tick does that.
            if (intent.getAction().equals(
                    ConnectivityManager.CONNECTIVITY_ACTION)) {
                // 网络可用时 重新连接

                if (!NetworkUtils
                        .isNetworkAvailable(JLibs.getContext())) {

                    LogUtil.log("SocketService", "网络不可用，关掉Socket和Alarm");
                    stopAlarm();
                    SocketManager.getInstance().disconnect();
                    // Reset so that the first alarm tick after the network returns is allowed to
                    // connect.
                    needConnect = true;

                } else {
                    LogUtil.log("SocketService", "网络可用，重连（连接）");
                    // Cancelling before scheduling replaces any existing schedule. Because the
                    // first trigger time is now, a check runs at once when the network comes back.
                    stopAlarm();
                    startAlarm();
                }

            }

        }

    }


    /**
     * 如已登录 则连接Socket服务
     */
    final void connectIfLoggedIn() {

        LogUtil.log("SocketService", "" + this.needConnect);
        if (this.needConnect) {
            // Cleared before the login test, so an attempt for a logged-out user also consumes the
            // flag.
            this.needConnect = false;
            // 判断用户是否已经登录
            UserInfoBean info = UserSession.getUserInfo();
            String loginToken = UserSession.getLoginToken();
            if (info == null || TextUtils.isEmpty(loginToken)) {
                LogUtil.log("SocketService", "用户未登录--未连接socket");
            } else {
                LogUtil.log("SocketService", "用户登录--连接socket");
                request = buildRequest();
                // initialize runs before connect so that SocketManager already holds the codec
                // factory and connectCallback. request is rebuilt from the current hashes on every
                // attempt.
                setCallback();
                connectSocket();
            }
        }
    }


    /**
     * 启动alarm
     */
    private void startAlarm() {
        LogUtils.logDebug("SocketService", "startAlarm----------------");
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), SocketService.class);
        intent.setAction("com.alnolor.action.check_socket");
        // Uses the same component, action and request code 0 as stopAlarm, so both build matching
        // PendingIntents and cancel finds this one.
        PendingIntent pi = PendingIntent.getService(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // ELAPSED_REALTIME does not wake the device. 1000 * 60 * 5 = 300000 ms gives a five-minute
        // repeat, and the first trigger is immediate.
        am.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                1000 * 60 * 5, pi);
    }

    /**
     * 停止alarm
     */
    private void stopAlarm() {
        LogUtils.logDebug("SocketService", "stopAlarm--------------------");
        AlarmManager am = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent intent = new Intent(getApplicationContext(), SocketService.class);
        intent.setAction("com.alnolor.action.check_socket");
        PendingIntent pi = PendingIntent.getService(getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        am.cancel(pi);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        LogUtils.logDebug("SocketService", "onStartCommand----------");
        // Only alarm ticks carry this action. A plain start, or a null intent after a system
        // restart, falls straight through to the return.
        if (intent != null && !TextUtils.isEmpty(intent.getAction()) && "com.alnolor.action.check_socket"
                .equals(intent.getAction())) {
            // 检查连接状态 如果没有-重新连接 否则-发心跳
            if (!isConnected()) {
                LogUtil.log("SocketService", "alarm 连接--------");
                // Disconnects first so a stale socket is dropped before a new one is made.
                // needConnect is forced to true so the gate in connectIfLoggedIn always passes on
                // this path.
                SocketManager.getInstance().disconnect();
                needConnect = true;
                connectIfLoggedIn();
            } else {
                // Heartbeats go out only while connected and heartbeat is true, at most once per
                // alarm tick.
                if (heartbeat) {
                    LogUtil.log("SocketService", "alarm 发心跳--");
                    // 心跳消息
                    ResponseMessage responseMessage =
                            MessageCache.getInstance().getMessage(14);
                    SocketManager.getInstance().send(responseMessage.getData());
                }
            }

        }

        return super.onStartCommand(intent, flags, startId);
    }

    private boolean isConnected() {

        return SocketManager.getInstance().isConnected();
    }

    private void connectSocket() {
        SocketManager.getInstance().connect(host, port, 60 * 1000);
    }

    private void setCallback() {
        SocketManager.getInstance().initialize(new MessageCodecFactory(), connectCallback);
    }

    private String buildRequest() {
        String request;

        String common_hash = ImageLoaderManager.hashes.get("COMMON_HASH");
        // uid reuses common_hash, so user, uid and common_hash all carry the same value.
        String uid = common_hash;
        String hash = ImageLoaderManager.hashes.get("RAW_HASH");
        // 不在日志中输出凭证本身
        LogUtils.logDebug("SocketService", "common_hash:" + (TextUtils.isEmpty(common_hash) ? "" : "***")
                + "|hash:" + (TextUtils.isEmpty(hash) ? "" : "***"));

        StringBuilder sb = new StringBuilder();
        sb.append("get /live?user=").append(common_hash);
        sb.append("&uid=").append(uid);
        sb.append("&hash=").append(hash);
        sb.append("&common_hash=").append(common_hash);
        // Produces one HTTP/1.0-style request line ending in a blank line, e.g. get
        // /live?user=A&uid=A&hash=B&common_hash=A&mid=android&cid=123&ver=1.0 HTTP/1.0, where A is
        // COMMON_HASH and B is RAW_HASH. A missing hash is appended as the text null.
        sb.append("&mid=android").append("&cid=123&ver=1.0 HTTP/1.0\n\n");
        request = sb.toString();
        return request;
    }

    /**
     * Built at construction with this service, so one listener instance serves every reconnect.
     */
    private SocketManager.ConnectListener connectCallback =
            new SocketConnectListener(SocketService.this);

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown mirrors the disconnect paths: receiver off, alarm off, socket closed, gate
        // reset for any later instance of the flow.
        this.unregisterReceiver(connectivityReceiver);
        stopAlarm();
        SocketManager.getInstance().disconnect();
        needConnect = true;
        LogUtil.log("SocketService", "service die");
    }
}
