package com.alnolor.message.codec;

import com.alnolor.utils.LogUtil;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

public class MessageDecoder extends CumulativeProtocolDecoder {
    
    private byte[] lengthBytes = new byte[4];
    private final byte[] headerDelimiter = new byte[]{13, 10, 13, 10};
    private StringBuffer headerBuffer = null;
    private boolean headerParsed = false;
    private boolean lengthRead = false;
    private int msgLength = -1;
    private boolean cmd54Found = false;
    
    @Override
    protected boolean doDecode(IoSession session, IoBuffer buffer, ProtocolDecoderOutput out) {
        LogUtil.log("Raven", "<<<<<<<<<<<<<<<<<  doDecode()  <<<<<<<<<<<<<<<<<");
        LogUtil.log("Raven", "IoBuffer总字节长度:" + buffer.remaining());
        
        if (shouldReadHeader()) { //IoBuffer中出现过54号命令后，不再读取头部信息
            LogUtil.log("Raven", "需要处理头信息");
            if (!headerParsed) {
                LogUtil.log("Raven", "未处理过头信息，即将检索...");
                if (headerBuffer == null) {
                    headerBuffer = new StringBuffer();
                    LogUtil.log("Raven", "headerBuffer == null 重新创建 headerBuffer");
                }
                while (buffer.hasRemaining()) {
                    byte tmpByte = buffer.get();
                    headerBuffer.append(tmpByte);
                    if (headerBuffer.toString().indexOf("13101310") != -1) {
                        LogUtil.log("Raven", "发现消息头，跳出while循环!!!");
                        headerParsed = true;
                        headerBuffer = null;
                        msgLength = -1;
                        break;
                    }
                }
            } else {
                LogUtil.log("Raven", "信息头已被处理过");
            }
        } else {
            LogUtil.log("Raven", "54、57号命名已出现，没有必要读取头部");
        }
        
        if (lengthRead || buffer.remaining() >= 4) {
            LogUtil.log("Raven", "正在获取信息长度...");
            if (!lengthRead) {
                LogUtil.log("Raven", "之前未获取过消息长度，正在获取...");
                msgLength = buffer.getInt();
                lengthRead = true;
                LogUtil.log("Raven", "获取消息长度成功，总长度：" + msgLength);
            } else {
                LogUtil.log("Raven", "之前已获取过消息长度，总长度：" + msgLength);
            }
            if (msgLength > buffer.remaining()) {
                //如果实际获取的内容长度不足以构成一个完整的消息体，则继续缓冲，直到累积到足够长度为止
                LogUtil.log("Raven", "IoBuffer字节长度不足，msgLength = " + msgLength + " , remaining = " + buffer.remaining() + " , 继续缓冲...");
                return false;
            } else {
                LogUtil.log("Raven", "正在读取消息...");
                byte[] bytes = new byte[msgLength];
                buffer.get(bytes);
                String resBody = new String(bytes);
                LogUtil.log("Raven", "得到消息:" + resBody);
                
                if (resBody.contains("\"cmd\":54")) {
                    cmd54Found = true;
                }
                
                //处理输出信息
                out.write(resBody);
                
                headerParsed = false;
                msgLength = -1;
                lengthRead = false;
                
                return true;
            }
        } else {
            LogUtil.log("Raven", "IoBuffer中剩余字节少于4，获取消息长度失败，继续缓冲...");
            lengthRead = false;
            return false;
        }
    }
    
    private boolean shouldReadHeader() {
        LogUtil.log("Raven", "IS_CMD54_FIND = " + cmd54Found);
        return !cmd54Found;
    }
}
