package com.alnolor.message.codec;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.filter.codec.ProtocolEncoder;
import org.junit.Test;

public class MessageCodecTest {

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
