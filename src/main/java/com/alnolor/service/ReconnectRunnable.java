/*
 * Performs the reconnect that SocketConnectListener.onError schedules: it logs, drops the socket,
 * sets needConnect and calls connectIfLoggedIn.
 */
package com.alnolor.service;

import com.alnolor.j_libs.managers.SocketManager;
import com.alnolor.utils.LogUtil;

class ReconnectRunnable
        implements Runnable {

    ReconnectRunnable(SocketConnectListener socketconnectlistener) {
        listener = socketconnectlistener;
    }

    @Override
    public void run() {
        LogUtil.log("SocketService", "onError()------连接出现错误（重新连接）");
        SocketManager.getInstance().disconnect();
        // needConnect is set before connectIfLoggedIn, in the same order as the listener's other
        // reconnect paths.
        listener.service.needConnect = true;
        listener.service.connectIfLoggedIn();
    }

    final SocketConnectListener listener;
}
