package com.alnolor.ui.views;

/**
 * 一个表情：图片资源 id 和插入文字中的字符。字符为空的是表情面板里的空格子。
 */
public class ChatEmoji {

    private int id;
    private String character;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }
}
