package com.alnolor.utils.comparator;

import com.alnolor.data.beans.ManageFriendsBean;

import java.util.Comparator;

/**
 * 成员按首字母排序，"#"（非字母开头）排在最后。
 */
public class GroupComparator implements Comparator<ManageFriendsBean> {

    @Override
    public int compare(ManageFriendsBean a, ManageFriendsBean b) {
        String la = a.getSortLetter() == null ? "#" : a.getSortLetter();
        String lb = b.getSortLetter() == null ? "#" : b.getSortLetter();
        if (la.equals(lb)) {
            return 0;
        }
        if (la.equals("#")) {
            return 1;
        }
        if (lb.equals("#")) {
            return -1;
        }
        return la.compareTo(lb);
    }
}
