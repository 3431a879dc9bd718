package com.alnolor.data.beans;

/**
 * 发现页、添加好友页的一行：图标和文字的资源id
 */
public class FindFriendsBean {
    private int imageId;
    private int textId;

    public int getImageId() {
        return imageId;
    }

    public void setImageId(int imageId) {
        this.imageId = imageId;
    }

    public int getTextId() {
        return textId;
    }

    public void setTextId(int textId) {
        this.textId = textId;
    }
}
