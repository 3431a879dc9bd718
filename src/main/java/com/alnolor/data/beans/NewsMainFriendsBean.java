package com.alnolor.data.beans;

import java.io.Serializable;

/**
 * Holds one friend record as Serializable private fields with getters and setters, with identity
 * by uid alone: equals compares only uid and hashCode hashes only uid, so hash-based collections
 * keep one entry per uid. star, birthpet, gid, weight and height are Strings, while sex, marriage,
 * mutualnums, f_nums and age are ints. No field has an initialiser, so String getters return null,
 * ints 0 and is_black false until set. toString prints all nineteen fields.
 */
public class NewsMainFriendsBean implements Serializable {
    /**
     * Sole input to equals and hashCode; changing it while the object sits in a HashSet or as a
     * HashMap key leaves it filed under the old hash, so contains and get then miss it.
     */
    private long uid;
    private String birthday;
    private int sex;
    private String weight;
    private String truename;
    private String star;
    private String live_subloc;
    private int marriage;
    private int mutualnums;

    private String live_loc;
    private int f_nums;
    /**
     * 是否在黑名单中
     */
    private boolean is_black;
    private String birthpet;
    private String height;
    private String nick;
    private String update_time;
    private int age;
    private String gid;
    private String avatars;

    public String getAvatars() {
        return avatars;
    }

    public void setAvatars(String avatars) {
        this.avatars = avatars;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getStar() {
        return star;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public int getMutualnums() {
        return mutualnums;
    }

    public void setMutualnums(int mutualnums) {
        this.mutualnums = mutualnums;
    }

    public int getF_nums() {
        return f_nums;
    }

    public void setF_nums(int f_nums) {
        this.f_nums = f_nums;
    }

    public String getBirthpet() {
        return birthpet;
    }

    public void setBirthpet(String birthpet) {
        this.birthpet = birthpet;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getLive_subloc() {
        return live_subloc;
    }

    public void setLive_subloc(String live_subloc) {
        this.live_subloc = live_subloc;
    }

    /**
     * Returns false until setIs_black(true) runs, since a boolean field defaults to false.
     */
    public boolean is_black() {
        return is_black;
    }

    public void setIs_black(boolean is_black) {
        this.is_black = is_black;
    }

    public String getLive_loc() {
        return live_loc;
    }

    public void setLive_loc(String live_loc) {
        this.live_loc = live_loc;
    }

    @Override
    public int hashCode() {
        // Boxes uid and returns Long's hash, (int)(uid ^ (uid >>> 32)); uid 5 gives 5, so records
        // equal by uid always hash alike.
        return new Long(uid).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false; subclass instances also
        // pass this check.
        if (o instanceof NewsMainFriendsBean) {
            NewsMainFriendsBean nf = (NewsMainFriendsBean) o;
            // Only uid is compared: two records with uid 42 but different nicks are equal.
            if (nf.uid == uid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        // Quotes every String field and prints is_black as true or false; live_loc is printed
        // after age rather than in declaration order.
        return "NewsMainFriendsBean{" +
                "uid=" + uid +
                ", birthday='" + birthday + '\'' +
                ", sex=" + sex +
                ", weight='" + weight + '\'' +
                ", truename='" + truename + '\'' +
                ", star='" + star + '\'' +
                ", live_subloc='" + live_subloc + '\'' +
                ", marriage=" + marriage +
                ", mutualnums=" + mutualnums +
                ", f_nums=" + f_nums +
                ", is_black=" + is_black +
                ", birthpet='" + birthpet + '\'' +
                ", height='" + height + '\'' +
                ", nick='" + nick + '\'' +
                ", update_time='" + update_time + '\'' +
                ", age=" + age +
                ", live_loc='" + live_loc + '\'' +
                ", gid='" + gid + '\'' +
                ", avatars='" + avatars + '\'' +
                '}';
    }
}
