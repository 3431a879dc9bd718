/*
 * Holds one friend record as private fields with getters and setters and defines identity by uid
 * alone: equals compares only uid and hashCode hashes only uid, so the two stay consistent and
 * hash-based collections keep one entry per uid. No field has an initialiser, so String getters
 * return null and ints 0 until set. toString prints every field except avatars and
 * allow_add_with_chat.
 */
package com.alnolor.data.beans;

public class NewsMainFFriendsBean {
    /**
     * Sole input to equals and hashCode; changing it while the object sits in a HashSet or as a
     * HashMap key leaves it filed under the old hash, so contains and get then miss it.
     */
    private long uid;
    private String birthday;
    private int sex;
    /**
     * weight and height are Strings here while sex, star and marriage are ints, so comparing the
     * first two as numbers needs parsing by the caller.
     */
    private String weight;
    private String truename;
    private int star;
    private String live_sublocation;
    private int marriage;
    private int f_nums;
    private int birthpet;
    private String height;
    private String nick;
    private String update_time;
    private int age;
    private String live_location;
    private String avatars;
    private int gid;
    /** 1(允许) 0(不允许) */
    private int allow_add_with_chat;

    public int getAllow_add_with_chat() {
        return allow_add_with_chat;
    }

    public void setAllow_add_with_chat(int allow_add_with_chat) {
        this.allow_add_with_chat = allow_add_with_chat;
    }

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setLive_sublocation(String live_sublocation) {
        this.live_sublocation = live_sublocation;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public void setF_nums(int f_nums) {
        this.f_nums = f_nums;
    }

    public void setBirthpet(int birthpet) {
        this.birthpet = birthpet;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setLive_location(String live_location) {
        this.live_location = live_location;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public long getUid() {
        return uid;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getWeight() {
        return weight;
    }

    public String getTruename() {
        return truename;
    }

    public int getStar() {
        return star;
    }

    public String getLive_sublocation() {
        return live_sublocation;
    }

    public int getMarriage() {
        return marriage;
    }

    public int getF_nums() {
        return f_nums;
    }

    public int getBirthpet() {
        return birthpet;
    }

    public String getHeight() {
        return height;
    }

    public String getNick() {
        return nick;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getAge() {
        return age;
    }

    public String getLive_location() {
        return live_location;
    }

    public int getGid() {
        return gid;
    }

    @Override
    public int hashCode() {
        // Boxes uid and returns Long's hash, (int)(uid ^ (uid >>> 32)); uid 5 gives 5, and equal
        // uids always give equal hashes as equals requires.
        return new Long(uid).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; subclass instances also
        // pass this check.
        if (o instanceof NewsMainFFriendsBean) {
            NewsMainFFriendsBean nf = (NewsMainFFriendsBean) o;
            // Only uid is compared: two records with uid 42 but different nicks are equal.
            if (nf.uid == uid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Quotes the String fields and also marriage, though it is an int, so marriage 2 appears
        // as marriage='2'.
        return "NewsMainFFriendsBean{" +
                "uid=" + uid +
                ", birthday='" + birthday + '\'' +
                ", sex=" + sex +
                ", weight='" + weight + '\'' +
                ", truename='" + truename + '\'' +
                ", star=" + star +
                ", live_sublocation='" + live_sublocation + '\'' +
                ", marriage='" + marriage + '\'' +
                ", f_nums=" + f_nums +
                ", birthpet=" + birthpet +
                ", height='" + height + '\'' +
                ", nick='" + nick + '\'' +
                ", update_time='" + update_time + '\'' +
                ", age=" + age +
                ", live_location='" + live_location + '\'' +
                ", gid=" + gid +
                '}';
    }
}
