/*
 * Stores one user record as private fields reached only through matching getter and setter pairs,
 * with no validation and no equals or hashCode, so two instances compare by reference even when
 * every field matches. Every String field starts as an empty string, so its getter returns ""
 * rather than null until a setter replaces it; numeric fields start at 0 and avatars starts null.
 * toString assembles all twenty-five fields into one line in declaration order and quotes the
 * strings.
 */
package com.alnolor.data.beans;

/**
 * 按手机号查询到的用户信息
 */
public class GetUserByMobileUserBean {
    /**
     * The only long field, while the other numeric fields are int, so an id above 2147483647 fits
     * here but would not fit in them.
     */
    private long uid;
    private int sex;
    private String nick = "";
    private String birthday = "";
    private int birthpet;
    private int star;
    private int height;
    private int weight;
    /**
     * Both location values are plain ints with no range check, so any number is accepted as is,
     * including 0 for a record whose setters never ran.
     */
    private int live_location;
    private int live_sublocation;
    private int marriage;
    private int gid;
    private String update_time = "";
    /**
     * Nothing here computes age from birthday, so the two are set independently and can disagree,
     * e.g. age 0 beside a filled birthday when only setBirthday ran.
     */
    private int age;
    private String truename = "";
    /**
     * This and the next four int fields default to 0 and their setters accept any int; no code
     * here restricts them to particular values.
     */
    private int show_second_friend_dync;
    private int allow_second_friend_look_my_dync;
    private int allow_accept_second_friend_invite;
    private int allow_add_with_chat;
    private int allow_my_profile_show;
    private int f_dimension;
    private int mutualnums;
    /**
     * The only field without an initialiser: getAvatars returns null until setAvatars runs, and
     * toString then prints the word null.
     */
    private AvatarsBean avatars;
    private String mutualnick = "";
    private String mobile = "";

    public String getMobile() {
        return mobile;
    }

    /**
     * Accepts null without a check, which replaces the "" default, so once this runs with null a
     * later getMobile call can no longer be assumed to return non-null.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMutualnick() {
        return mutualnick;
    }

    public void setMutualnick(String mutualnick) {
        this.mutualnick = mutualnick;
    }

    public int getMutualnums() {
        return mutualnums;
    }

    public void setMutualnums(int mutualnums) {
        this.mutualnums = mutualnums;
    }

    public AvatarsBean getAvatars() {
        return avatars;
    }

    /**
     * Keeps the reference it is given rather than a copy, so later changes to that object show
     * through getAvatars.
     */
    public void setAvatars(AvatarsBean avatars) {
        this.avatars = avatars;
    }

    public int getF_dimension() {
        return f_dimension;
    }

    public void setF_dimension(int f_dimension) {
        this.f_dimension = f_dimension;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getBirthpet() {
        return birthpet;
    }

    public void setBirthpet(int birthpet) {
        this.birthpet = birthpet;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getLive_location() {
        return live_location;
    }

    public void setLive_location(int live_location) {
        this.live_location = live_location;
    }

    public int getLive_sublocation() {
        return live_sublocation;
    }

    public void setLive_sublocation(int live_sublocation) {
        this.live_sublocation = live_sublocation;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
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

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public int getShow_second_friend_dync() {
        return show_second_friend_dync;
    }

    public void setShow_second_friend_dync(int show_second_friend_dync) {
        this.show_second_friend_dync = show_second_friend_dync;
    }

    public int getAllow_second_friend_look_my_dync() {
        return allow_second_friend_look_my_dync;
    }

    public void setAllow_second_friend_look_my_dync(int allow_second_friend_look_my_dync) {
        this.allow_second_friend_look_my_dync = allow_second_friend_look_my_dync;
    }

    public int getAllow_accept_second_friend_invite() {
        return allow_accept_second_friend_invite;
    }

    public void setAllow_accept_second_friend_invite(int allow_accept_second_friend_invite) {
        this.allow_accept_second_friend_invite = allow_accept_second_friend_invite;
    }

    public int getAllow_add_with_chat() {
        return allow_add_with_chat;
    }

    public void setAllow_add_with_chat(int allow_add_with_chat) {
        this.allow_add_with_chat = allow_add_with_chat;
    }

    public int getAllow_my_profile_show() {
        return allow_my_profile_show;
    }

    public void setAllow_my_profile_show(int allow_my_profile_show) {
        this.allow_my_profile_show = allow_my_profile_show;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and avatars is appended through its own toString,
        // or as null when unset; e.g. uid 9 with nick a begins the text
        // GetUserByMobileUserBean{uid=9, sex=0, nick='a', ...
        return "GetUserByMobileUserBean{" +
                "uid=" + uid +
                ", sex=" + sex +
                ", nick='" + nick + '\'' +
                ", birthday='" + birthday + '\'' +
                ", birthpet=" + birthpet +
                ", star=" + star +
                ", height=" + height +
                ", weight=" + weight +
                ", live_location=" + live_location +
                ", live_sublocation=" + live_sublocation +
                ", marriage=" + marriage +
                ", gid=" + gid +
                ", update_time='" + update_time + '\'' +
                ", age=" + age +
                ", truename='" + truename + '\'' +
                ", show_second_friend_dync=" + show_second_friend_dync +
                ", allow_second_friend_look_my_dync=" + allow_second_friend_look_my_dync +
                ", allow_accept_second_friend_invite=" + allow_accept_second_friend_invite +
                ", allow_add_with_chat=" + allow_add_with_chat +
                ", allow_my_profile_show=" + allow_my_profile_show +
                ", f_dimension=" + f_dimension +
                ", mutualnums=" + mutualnums +
                ", avatars=" + avatars +
                ", mutualnick='" + mutualnick + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }
}
