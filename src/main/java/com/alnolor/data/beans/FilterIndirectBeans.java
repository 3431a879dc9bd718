package com.alnolor.data.beans;

/**
 * 间接好友筛选的一个选项（星座、地区、身高、标签）
 */
public class FilterIndirectBeans {
    private int tagId;
    private String text = "";
    private boolean selected;

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
