package com.alnolor.stubserver;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's push server (see StubServer). The app logs in with one line,
 * {@code get /live?user=<COMMON_HASH>&...&hash=<RAW_HASH>... HTTP/1.0} ended by an empty line;
 * the answer is a header ended by \r\n\r\n, then frames in the form message/codec/MessageDecoder
 * reads: a 4-byte big-endian length and a JSON body, the first one {"cmd":54,...}.
 * Later bytes from the app (heartbeats) are read and dropped.
 */
class PushServer extends IoHandlerAdapter {
    private static final String UID = "uid";
    private static final String LINE = "line";

    private final StubServer server;
    private final NioSocketAcceptor acceptor = new NioSocketAcceptor();
    private final Map<Long, IoSession> connections = new ConcurrentHashMap<Long, IoSession>();

    PushServer(StubServer server) {
        this.server = server;
        acceptor.setReuseAddress(true);
        acceptor.setHandler(this);
    }

    void bind(int port) throws IOException {
        acceptor.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
    }

    int port() {
        return ((InetSocketAddress) acceptor.getLocalAddress()).getPort();
    }

    void stop() {
        acceptor.unbind();
        acceptor.dispose(false);
    }

    boolean push(long uid, String json) {
        IoSession session = connections.get(uid);
        if (session == null || !session.isConnected()) {
            return false;
        }
        session.write(frame("", json));
        return true;
    }

    /** Header text (may be empty) and one frame, written together. */
    private static IoBuffer frame(String header, String json) {
        byte[] head = header.getBytes(StandardCharsets.US_ASCII);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        IoBuffer buffer = IoBuffer.allocate(head.length + 4 + body.length);
        buffer.put(head);
        buffer.putInt(body.length);
        buffer.put(body);
        buffer.flip();
        return buffer;
    }

    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        if (session.containsAttribute(UID)) {
            return;
        }
        IoBuffer in = (IoBuffer) message;
        byte[] bytes = new byte[in.remaining()];
        in.get(bytes);
        String line = session.getAttribute(LINE, "") + new String(bytes, StandardCharsets.UTF_8);
        session.setAttribute(LINE, line);
        String text = line.replace("\r\n", "\n");
        if (!text.contains("\n\n")) {
            return;
        }
        Map<String, String> query = query(text.substring(0, text.indexOf('\n')));
        Map<String, Object> user = server.userOfSession(query.get("user"), query.get("hash"));
        if (user == null) {
            session.write(IoBuffer.wrap("HTTP/1.0 403 Forbidden\r\n\r\n".getBytes(StandardCharsets.US_ASCII)));
            session.closeOnFlush();
            return;
        }
        long uid = ((Number) user.get("uid")).longValue();
        session.setAttribute(UID, uid);
        IoSession old = connections.put(uid, session);
        if (old != null && old != session) {
            old.closeNow();
        }
        session.write(frame("HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\n\r\n",
                "{\"cmd\":54,\"uid\":" + uid + "}"));
    }

    @Override
    public void sessionClosed(IoSession session) {
        Object uid = session.getAttribute(UID);
        if (uid != null) {
            connections.remove(uid, session);
        }
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) {
        session.closeNow();
    }

    /** The query parameters of "get /live?a=1&b=2 HTTP/1.0". */
    private static Map<String, String> query(String requestLine) throws UnsupportedEncodingException {
        Map<String, String> params = new HashMap<String, String>();
        int start = requestLine.indexOf('?');
        if (start < 0) {
            return params;
        }
        int end = requestLine.indexOf(' ', start);
        String query = requestLine.substring(start + 1, end < 0 ? requestLine.length() : end);
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
