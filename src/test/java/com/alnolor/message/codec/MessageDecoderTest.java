package com.alnolor.message.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Queue;

/** The push decoder on frames that arrive joined in one read or split across reads. */
public class MessageDecoderTest {
    private static final String HEADER = "HTTP/1.0 200 OK\r\nContent-Type: application/octet-stream\r\n\r\n";

    private ProtocolCodecSession session;
    private ProtocolDecoder decoder;

    @Before
    public void setUp() throws Exception {
        session = new ProtocolCodecSession();
        session.setTransportMetadata(new DefaultTransportMetadata("nio", "socket", false, true,
                InetSocketAddress.class, IoSessionConfig.class, Object.class));
        decoder = new MessageCodecFactory().getDecoder(session);
    }

    private static byte[] frame(String header, String json) {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        IoBuffer buf = IoBuffer.allocate(64).setAutoExpand(true);
        if (header != null) {
            buf.put(header.getBytes(StandardCharsets.UTF_8));
        }
        buf.putInt(body.length).put(body);
        buf.flip();
        byte[] bytes = new byte[buf.remaining()];
        buf.get(bytes);
        return bytes;
    }

    private void read(byte[] bytes, int from, int to) throws Exception {
        IoBuffer in = IoBuffer.wrap(bytes, from, to - from);
        decoder.decode(session, in, session.getDecoderOutput());
    }

    private void read(byte[] bytes) throws Exception {
        read(bytes, 0, bytes.length);
    }

    @Test
    public void framesBeforeTheLoginAnswerEachKeepTheirHeaderAndBody() throws Exception {
        read(frame(HEADER, "{\"cmd\":55,\"host\":\"10.0.0.2\"}"));
        read(frame(HEADER, "{\"cmd\":57}"));
        Queue<Object> out = session.getDecoderOutputQueue();
        assertEquals("{\"cmd\":55,\"host\":\"10.0.0.2\"}", out.poll());
        assertEquals("{\"cmd\":57}", out.poll());
    }

    @Test
    public void aBodyArrivingInSmallPiecesAfterItsLengthIsReadWhole() throws Exception {
        read(frame(HEADER, "{\"cmd\":54,\"uid\":7}"));
        byte[] chat = frame(null, "{\"cmd\":128,\"data\":{\"chatmsg\":\"你好\"}}");
        // the length and one body byte, then one more byte, then the rest
        read(chat, 0, 5);
        read(chat, 5, 6);
        read(chat, 6, chat.length);
        Queue<Object> out = session.getDecoderOutputQueue();
        assertEquals("{\"cmd\":54,\"uid\":7}", out.poll());
        assertEquals("{\"cmd\":128,\"data\":{\"chatmsg\":\"你好\"}}", out.poll());
        assertTrue(out.isEmpty());
    }

    @Test
    public void framesJoinedInOneReadAllComeOut() throws Exception {
        byte[] login = frame(HEADER, "{\"cmd\":54}");
        byte[] first = frame(null, "{\"cmd\":301}");
        byte[] second = frame(null, "{\"cmd\":302}");
        byte[] all = new byte[login.length + first.length + second.length];
        System.arraycopy(login, 0, all, 0, login.length);
        System.arraycopy(first, 0, all, login.length, first.length);
        System.arraycopy(second, 0, all, login.length + first.length, second.length);
        read(all);
        Queue<Object> out = session.getDecoderOutputQueue();
        assertEquals(3, out.size());
        assertEquals("{\"cmd\":302}", out.toArray()[2]);
    }
}
