/*
 * Holds one group's details and member list as public fields with no methods; until overwritten,
 * count, privilege and show start at 1, and userList starts as an empty list rather than null.
 */
package com.alnolor.data.beans;

import com.alnolor.data.beans.group.GroupMemberBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupsInfoBean implements Serializable {
    public long uid;
    public String name = "";
    public String intro = "";
    public int count = 1;
    public long masterId;
    public String logo = "";
    public int privilege = 1;
    public int status;
    public int show = 1;

    public int hint = 0;
    public ArrayList<GroupMemberBean> userList = new ArrayList<>();

    public int id;
    public int isJoin = 0;
    public int showNick = 0;
    public int friendsNum;


}
