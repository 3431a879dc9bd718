/*
 * Public string fields for an address breakdown plus coordinates, all defaulting to "" so none
 * reads null before being set; only latitude and longitude have getters.
 */
package com.alnolor.data.beans;

/**
 * 位置实体类
 */
public class LocationInfo {

    public String country = "";
    public String address = "";
    public String province = "";
    public String district = "";
    public String city = "";
    public String street = "";
    /** 经纬度，定位成功后填入 */
    public String latitude = "";
    public String longitude = "";

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
