package com.alnolor.j_libs.managers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alnolor.utils.LogUtil;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

import java.net.ConnectException;
import java.net.InetSocketAddress;

/**
 * 推送连接（MINA）：initialize 设置编解码和回调，connect 在后台线程连接，send 发送文本。
 * 连接上的事件都在主线程交给 ConnectListener。
 */
public class SocketManager {

    private static SocketManager instance;

    Connection connection;
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // 6：连接失败（RetryTask）
            if (msg.what == 6 && listener != null) {
                listener.onError(new ConnectException("连接推送服务器失败"));
            }
        }
    };
    ConnectListener listener;

    public static synchronized SocketManager getInstance() {
        if (instance == null) {
            instance = new SocketManager();
        }
        return instance;
    }

    /**
     * 换用新的编解码和回调，之前的连接随之关闭
     */
    public void initialize(ProtocolCodecFactory factory, ConnectListener connectListener) {
        if (connection != null) {
            connection.dispose();
        }
        listener = connectListener;
        connection = new Connection(factory);
    }

    public void connect(String host, int port, int timeout) {
        if (connection == null) {
            return;
        }
        listener.beginConnect();
        new RetryTask(this, host, port, timeout).start();
    }

    public void disconnect() {
        if (connection != null) {
            connection.close();
        }
    }

    public boolean isConnected() {
        return connection != null && connection.isConnected();
    }

    /**
     * 发送文本；结果经 onSendSuccess / onSendFail(内容, 1) 通知
     */
    public void send(final String data) {
        final Connection current = connection;
        if (current == null || !current.isConnected()) {
            post(current, new Runnable() {
                @Override
                public void run() {
                    listener.onSendFail(data, 1);
                }
            });
            return;
        }
        current.session.write(data).addListener(new IoFutureListener<WriteFuture>() {
            @Override
            public void operationComplete(WriteFuture future) {
                if (!future.isWritten()) {
                    post(current, new Runnable() {
                        @Override
                        public void run() {
                            listener.onSendFail(data, 1);
                        }
                    });
                }
            }
        });
    }

    /**
     * 在主线程执行回调；已换掉的连接上的事件丢弃
     */
    void post(final Connection from, final Runnable callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (from == connection && listener != null) {
                    callback.run();
                }
            }
        });
    }

    /**
     * 推送连接的回调
     */
    public interface ConnectListener {
        void onSendSuccess(String data);

        void onSendFail(String data, int reason);

        void onMsgBack(String message);

        void onError(Throwable throwable);

        void connectSuccess();

        void connectClosed();

        void beginConnect();
    }

    /**
     * 一个 MINA 连接器及其会话
     */
    class Connection extends IoHandlerAdapter {
        private final NioSocketConnector connector = new NioSocketConnector();
        volatile IoSession session;

        Connection(ProtocolCodecFactory factory) {
            connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(factory));
            connector.setHandler(this);
        }

        /**
         * 连接并等待结果（后台线程）
         */
        boolean connect(String host, int port, long timeoutMs) {
            try {
                connector.setConnectTimeoutMillis(timeoutMs);
                ConnectFuture future = connector.connect(new InetSocketAddress(host, port));
                future.awaitUninterruptibly(timeoutMs);
                if (!future.isConnected()) {
                    return false;
                }
                session = future.getSession();
                return true;
            } catch (RuntimeException e) {
                LogUtil.logException(e);
                return false;
            }
        }

        boolean isConnected() {
            IoSession s = session;
            return s != null && s.isConnected();
        }

        void close() {
            IoSession s = session;
            session = null;
            if (s != null) {
                s.closeNow();
            }
        }

        void dispose() {
            close();
            connector.dispose(false);
        }

        @Override
        public void sessionOpened(IoSession s) {
            session = s;
            post(this, new Runnable() {
                @Override
                public void run() {
                    listener.connectSuccess();
                }
            });
        }

        @Override
        public void sessionClosed(IoSession s) {
            post(this, new Runnable() {
                @Override
                public void run() {
                    listener.connectClosed();
                }
            });
        }

        @Override
        public void messageReceived(IoSession s, final Object message) {
            post(this, new Runnable() {
                @Override
                public void run() {
                    listener.onMsgBack(String.valueOf(message));
                }
            });
        }

        @Override
        public void messageSent(IoSession s, final Object message) {
            post(this, new Runnable() {
                @Override
                public void run() {
                    listener.onSendSuccess(String.valueOf(message));
                }
            });
        }

        @Override
        public void exceptionCaught(IoSession s, final Throwable cause) {
            s.closeNow();
            post(this, new Runnable() {
                @Override
                public void run() {
                    listener.onError(cause);
                }
            });
        }
    }
}
