package com.alnolor.utils;

import android.content.res.Resources;

import com.alnolor.J_Application;
import com.alnolor.R;

/**
 * 居住地编码与名称的转换。省的序号对应 work_location_array，城市在 work_location_name_array_序号 /
 * work_location_code_array_序号 中；找不到时序号为-1，名称为""。
 */
public class LocationUtils {

    private static Resources res() {
        return J_Application.appContext.getResources();
    }

    private static String[] cityArray(String prefix, int provinceId) {
        int id = res().getIdentifier(prefix + provinceId, "array", J_Application.appContext.getPackageName());
        return id == 0 ? new String[0] : res().getStringArray(id);
    }

    private static int indexOf(String[] array, String value) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(value)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 省编码 → 省的序号
     */
    public static int getProvinceId(String provinceCode) {
        return indexOf(res().getStringArray(R.array.work_location_code_array), provinceCode);
    }

    public static int toLocationCode(String provinceCode) {
        return getProvinceId(provinceCode);
    }

    public static String getProvinceName(int provinceId) {
        String[] names = res().getStringArray(R.array.work_location_array);
        return provinceId >= 0 && provinceId < names.length ? names[provinceId] : "";
    }

    public static String getLocationName(int provinceId) {
        return getProvinceName(provinceId);
    }

    /**
     * 城市编码 → 该省内城市的序号
     */
    public static int getCityId(int provinceId, String cityCode) {
        return provinceId < 0 ? -1 : indexOf(cityArray("work_location_code_array_", provinceId), cityCode);
    }

    public static int getSubLocationCode(int provinceId, String cityCode) {
        return getCityId(provinceId, cityCode);
    }

    /**
     * 城市名称；withProvince为true且与省名不同时前面加上省名
     */
    public static String getLocationName(int provinceId, int cityId, boolean withProvince) {
        String[] names = provinceId < 0 ? new String[0] : cityArray("work_location_name_array_", provinceId);
        String city = cityId >= 0 && cityId < names.length ? names[cityId] : "";
        String province = getProvinceName(provinceId);
        return withProvince && !province.equals(city) ? province + city : city;
    }

    public static String getCityName(int provinceId, int cityId, boolean withProvince) {
        return getLocationName(provinceId, cityId, withProvince);
    }

    public static String getSubLocationName(int provinceId, int cityId, boolean withProvince) {
        return getLocationName(provinceId, cityId, withProvince);
    }
}
