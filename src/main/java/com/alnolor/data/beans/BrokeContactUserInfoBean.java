/*
 * Serializable contact profile: nickname, birthday, star, live location and sublocation, friend
 * flag, cuid, ctime, avatar and sex, all kept as strings. Every field starts as an empty string,
 * so getters return "" rather than null until a setter stores null. Setters assign values
 * unchanged, with no trimming or validation. The nested AvatarEntity is a separate holder for a
 * picture id and five picture sizes; the outer class keeps no field of that type.
 */
package com.alnolor.data.beans;

import java.io.Serializable;

public class BrokeContactUserInfoBean implements Serializable {

    /**
     * One declaration sets five fields to empty strings; a value added to this list needs its own
     * initializer to keep the non-null default.
     */
    private String nick = "",
            birthday = "",
            star = "",
            live_location = "",
            live_sublocation = "";
    private String friend = "";
    private String cuid = "";
    private String ctime = "";
    private String avatar = "";
    /**
     * Sex is a string here, so a caller comparing it must compare text rather than numbers.
     */
    private String sex="";

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setLive_location(String live_location) {
        this.live_location = live_location;
    }

    public void setLive_sublocation(String live_sublocation) {
        this.live_sublocation = live_sublocation;
    }

    public void setFriend(String friend) {
        this.friend = friend;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getNick() {
        return nick;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getStar() {
        return star;
    }

    public String getLive_location() {
        return live_location;
    }

    public String getLive_sublocation() {
        return live_sublocation;
    }

    public String getFriend() {
        return friend;
    }

    public String getCuid() {
        return cuid;
    }

    public String getCtime() {
        return ctime;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSex() {
        return sex;
    }

    /**
     * Static nested holder with no link to an outer instance, so it can be built on its own. pid
     * is an int that starts at 0, and each picture URL starts as an empty string.
     */
    public static class AvatarEntity {

        private int pid;
        private String pic50 = "";
        private String pic100 = "";
        private String pic150 = "";
        private String pic200 = "";
        private String pic600 = "";

        public void setPid(int pid) {
            this.pid = pid;
        }

        public void setPic50(String pic50) {
            this.pic50 = pic50;
        }

        public void setPic100(String pic100) {
            this.pic100 = pic100;
        }

        public void setPic150(String pic150) {
            this.pic150 = pic150;
        }

        public void setPic200(String pic200) {
            this.pic200 = pic200;
        }

        public void setPic600(String pic600) {
            this.pic600 = pic600;
        }

        public int getPid() {
            return pid;
        }

        public String getPic50() {
            return pic50;
        }

        public String getPic100() {
            return pic100;
        }

        public String getPic150() {
            return pic150;
        }

        public String getPic200() {
            return pic200;
        }

        public String getPic600() {
            return pic600;
        }
    }


}
