package com.alnolor.utils.comparator;

import com.alnolor.data.beans.NearbyUserInfoBean;

import java.util.Comparator;

/**
 * 附近的人按距离由近到远。
 */
public class DistanceComparator implements Comparator<NearbyUserInfoBean> {

    @Override
    public int compare(NearbyUserInfoBean a, NearbyUserInfoBean b) {
        return Double.compare(a.distance, b.distance);
    }
}
