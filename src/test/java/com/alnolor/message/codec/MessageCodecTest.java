package com.alnolor.message.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Queue;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.junit.Test;

public class MessageCodecTest {

    private static IoBuffer frame(String header, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        IoBuffer buf = IoBuffer.allocate(64).setAutoExpand(true);
        if (header != null) {
            buf.put(header.getBytes(StandardCharsets.UTF_8));
        }
        buf.putInt(body.length).put(body);
        return buf.flip();
    }

    @Test
    public void decodesHeaderThenFramesWithoutHeaderAfterCmd54() throws Exception {
        ProtocolCodecSession session = new ProtocolCodecSession();
        // A socket's stream comes in fragments, as the socket service's connection does.
        session.setTransportMetadata(new DefaultTransportMetadata("nio", "socket", false, true,
                InetSocketAddress.class, IoSessionConfig.class, Object.class));
        ProtocolDecoder decoder = new MessageCodecFactory().getDecoder(session);
        String login = "{\"cmd\":54,\"uid\":\"7\"}";
        String chat = "{\"cmd\":122,\"msg\":\"你好\"}";

        decoder.decode(session, frame("HTTP/1.1 200 OK\r\nServer: push\r\n\r\n", login), session.getDecoderOutput());
        // The next frame arrives in two pieces: nothing comes out until it is whole.
        IoBuffer second = frame(null, chat);
        IoBuffer head = IoBuffer.wrap(second.array(), 0, 6);
        IoBuffer tail = IoBuffer.wrap(second.array(), 6, second.limit() - 6);
        decoder.decode(session, head, session.getDecoderOutput());
        Queue<Object> out = session.getDecoderOutputQueue();
        assertEquals(1, out.size());
        decoder.decode(session, tail, session.getDecoderOutput());

        assertEquals(login, out.poll());
        assertEquals(chat, out.poll());
        assertTrue(out.isEmpty());
    }

    @Test
    public void encodesTheStringAsUtf8Bytes() throws Exception {
        ProtocolCodecSession session = new ProtocolCodecSession();
        ProtocolEncoder encoder = new MessageCodecFactory().getEncoder(session);
        encoder.encode(session, "{\"cmd\":1,\"nick\":\"张三\"}", session.getEncoderOutput());
        IoBuffer buf = (IoBuffer) session.getEncoderOutputQueue().poll();
        byte[] bytes = new byte[buf.remaining()];
        buf.get(bytes);
        assertEquals("{\"cmd\":1,\"nick\":\"张三\"}", new String(bytes, StandardCharsets.UTF_8));
    }
}
