package com.alnolor.message.codec;

import java.io.UnsupportedEncodingException;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

public class MessageEncoder extends ProtocolEncoderAdapter {

	@Override
	public void encode(IoSession session, Object message,
			ProtocolEncoderOutput out) throws UnsupportedEncodingException {
		String inMsg = (String) message;
		IoBuffer buff = IoBuffer.allocate(4096).setAutoExpand(true);
		buff.put(inMsg.getBytes("UTF-8"));
		buff.flip();
		out.write(buff);
	}

}
