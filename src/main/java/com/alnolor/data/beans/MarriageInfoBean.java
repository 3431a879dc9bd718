/*
 * Public id, name and status fields; name defaults to "" and status to 0.
 */
package com.alnolor.data.beans;

public class MarriageInfoBean {
    public int id;
    public String name = "";
    public int status = 0;
}
