package com.alnolor.data.beans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 暗恋候选好友
 */
public class UnrequitedLoveFriendBean {
    /**
     * 好友总数
     */
    public String nums;
    public ArrayList<UserEntity> user = new ArrayList<>();

    /**
     * 用户实体类
     */
    public static class UserEntity implements Serializable {
        public String uid;
        public String nick;
        public String avatar;
        public String sex;
        /**
         * "100" 表示未加入
         */
        public String gid;
        public String birthday;
        public String star;
        public String loc;
        public String subloc;
        /**
         * "1" 表示双方互相暗恋
         */
        public String love;
        public boolean selectState;
        public int newcount;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof UserEntity)) return false;
            UserEntity that = (UserEntity) o;
            return uid != null ? uid.equals(that.uid) : that.uid == null;
        }

        @Override
        public int hashCode() {
            return uid != null ? uid.hashCode() : 0;
        }
    }
}
