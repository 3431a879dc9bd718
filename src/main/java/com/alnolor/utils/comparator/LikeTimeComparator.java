package com.alnolor.utils.comparator;

import com.alnolor.data.beans.ULikeUserinfoBean;

import java.util.Comparator;

/**
 * 我喜欢的人按喜欢的时间由近到远。
 */
public class LikeTimeComparator implements Comparator<ULikeUserinfoBean> {

    @Override
    public int compare(ULikeUserinfoBean a, ULikeUserinfoBean b) {
        return Long.compare(b.loveTime, a.loveTime);
    }
}
