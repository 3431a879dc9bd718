/*
 * Holds avatar image URLs for five sizes, one private field each, with a getter and setter per
 * size and no checks or defaults. Every field starts null until its setter runs. The only logic is
 * toString, which prints all five values in order.
 */
package com.alnolor.data.beans;

/**
 * 头像信息
 */
public class AvatarsBean {

    //头像50
    private String avatar50;
    //头像100
    private String avatar100;
    //头像150
    private String avatar150;
    //头像200
    private String avatar200;
    //头像600
    private String avatar600;

    @Override
    public String toString() {
        // A null field prints as the text "null" through string concatenation, so an unset size
        // shows as avatar600=null rather than being left out.
        return "AvatarsBean[avatar50=" + avatar50 + ",avatar100=" + avatar100 + ",avatar150=" + avatar150 + ",avatar200=" + avatar200 + ",avatar600=" + avatar600 + "]";
    }

    /**
     * 头像50
     */
    public String getAvatar50() {
        return avatar50;
    }

    /**
     * 头像50
     *
     * @param avatar50
     */
    public void setAvatar50(String avatar50) {
        this.avatar50 = avatar50;
    }

    /**
     * 头像100
     */
    public String getAvatar100() {
        return avatar100;
    }

    /**
     * 头像100
     *
     * @param avatar100
     */
    public void setAvatar100(String avatar100) {
        this.avatar100 = avatar100;
    }

    /**
     * 头像150
     */
    public String getAvatar150() {
        return avatar150;
    }

    /**
     * 头像150
     *
     * @param avatar150
     */
    public void setAvatar150(String avatar150) {
        this.avatar150 = avatar150;
    }

    /**
     * 头像200
     */
    public String getAvatar200() {
        return avatar200;
    }

    /**
     * 头像200
     *
     * @param avatar200
     */
    public void setAvatar200(String avatar200) {
        this.avatar200 = avatar200;
    }

    public String getAvatar600() {
        return avatar600;
    }

    public void setAvatar600(String avatar600) {
        this.avatar600 = avatar600;
    }
}
