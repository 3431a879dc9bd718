package com.alnolor.data.group;

/**
 * 家族圈管理
 */
public class GroupManager {

    private static final GroupManager instance = new GroupManager();

    private GroupManager() {
    }

    public static GroupManager getInstance() {
        return instance;
    }
}
