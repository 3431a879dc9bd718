/*
 * Public search filter fields whose defaults are sex 2 (all) and distance -1.
 */
package com.alnolor.data.beans;

public class NearbySearchInfoBean {
    public int sex = 2;//0男1女2全部
    public int distance = -1;//单位米


}
