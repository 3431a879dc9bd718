/*
 * Describes one nearby user with every field except distance and faraway held as text defaulting
 * to "", so any numeric use of uid, sex, coordinates or age needs parsing. avatar_photo is created
 * up front, so it is not null unless reassigned; its pic strings default to "" and pid to 0.
 */
package com.alnolor.data.beans;

public class NearbyUserInfoBean {

    public String uid = "";
    public String sex = "";
    public String lng = "";
    public String lat = "";
    public String live_location = "";
    public String live_sublocation = "";
    public String up_time = "";
    public String nick = "";
    public String intro = "";
    public AvatarPhotoEntity avatar_photo = new AvatarPhotoEntity();

    public String birthday = "";

    public String star = "";
    public String age = "";
    public double distance;
    public double faraway;

    public static class AvatarPhotoEntity {
        public String pic50 = "";
        public String pic100 = "";
        public String pic150 = "";
        public String pic200 = "";
        public String pic600 = "";
        public int pid;
    }
}
