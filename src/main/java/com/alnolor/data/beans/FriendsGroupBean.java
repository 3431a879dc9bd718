package com.alnolor.data.beans;

import java.io.Serializable;

/**
 * 好友分组：id、名称、成员数；isChecked 为选择分组时的勾选状态（0 未选）
 */
public class FriendsGroupBean implements Serializable {
    private String groupId = "";
    private String groupName = "";
    private int groupMembersCount;
    private int isChecked;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupMembersCount() {
        return groupMembersCount;
    }

    public void setGroupMembersCount(int groupMembersCount) {
        this.groupMembersCount = groupMembersCount;
    }

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }
}
