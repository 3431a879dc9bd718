/*
 * Pairs a sent text with the assistant's reply; both start null.
 */
package com.alnolor.data.beans;

public class AssistantPoemAndMolestBean {
    public String reply;//小助手回复内容
    public String send;//发送内容
}
