package com.alnolor.data.chat;

/**
 * 小助手聊天中的一条消息；同一 msgId 即同一条消息
 */
public class ChatMessage {
    public long msgId;

    @Override
    public boolean equals(Object o) {
        return o instanceof ChatMessage && ((ChatMessage) o).msgId == msgId;
    }

    @Override
    public int hashCode() {
        return (int) (msgId ^ (msgId >>> 32));
    }
}
