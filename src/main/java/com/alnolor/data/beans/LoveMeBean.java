/*
 * Holds a count kept as text plus an initially empty list of UserEntity rows; nums has no
 * initialiser and reads null until set. UserEntity identity rests on to_uid alone, so lists and
 * sets treat two entries sharing a to_uid as one even if nick, avatar or newcount differ.
 */
package com.alnolor.data.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 有新消息提示
 */
public class LoveMeBean {
    /**
     * 有新消息字段(0:无, >0:提示数量)
     */
    public String nums;
    public ArrayList<UserEntity> user = new ArrayList<>();

    /**
     * 用户实体类
     */
    public static class UserEntity implements Serializable {
        /**
         * 头像
         */
        public String avatar;
        /**
         * 被关注人id
         */
        public String to_uid;
        /**
         * 昵称字段
         */
        public String nick;
        /**
         * 该数字为0不显示红包，非0(1,2,3,...)显示相应的数字
         */
        public int newcount;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UserEntity)) return false;
            UserEntity that = (UserEntity) o;
            // A null to_uid on both sides counts as equal, matching hashCode's 0 for null.
            return to_uid != null ? to_uid.equals(that.to_uid) : that.to_uid == null;
        }

        @Override
        public int hashCode() {
            return to_uid != null ? to_uid.hashCode() : 0;
        }
    }
}
