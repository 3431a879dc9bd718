package com.alnolor.message.handler;

import com.alnolor.data.beans.chat.ChatBean;

public abstract class MessageHandler extends ResponseMessage {
    public ChatBean message;
    
    @Override
    public String getSummary() {
        return null;
    }
}
