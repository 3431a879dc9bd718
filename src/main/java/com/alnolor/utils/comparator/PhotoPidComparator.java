package com.alnolor.utils.comparator;

import com.alnolor.data.beans.PhotoInfoBean;

import java.util.Comparator;

/**
 * 照片按pid排序：数字pid按数值，位数少的在前。
 */
public class PhotoPidComparator implements Comparator<PhotoInfoBean> {

    @Override
    public int compare(PhotoInfoBean a, PhotoInfoBean b) {
        if (a.pid.length() != b.pid.length()) {
            return a.pid.length() - b.pid.length();
        }
        return a.pid.compareTo(b.pid);
    }
}
