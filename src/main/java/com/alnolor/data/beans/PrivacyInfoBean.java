/*
 * Public id, name and status fields; strings default to "" and status to 0.
 */
package com.alnolor.data.beans;

public class PrivacyInfoBean {
    public String id = "";
    public String name = "";
    /**
     * 0为关闭 1为开启
     */
    public int status = 0;
}
