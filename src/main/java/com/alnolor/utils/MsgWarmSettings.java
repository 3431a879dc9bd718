package com.alnolor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alnolor.J_Application;

/**
 * 新消息提醒设置：提醒总开关、声音、振动，默认都打开。退出登录不清除。
 */
public class MsgWarmSettings {

    private static SharedPreferences prefs() {
        return J_Application.appContext.getSharedPreferences("msg_warm", Context.MODE_PRIVATE);
    }

    public static boolean isMsgWarmOn() {
        return prefs().getBoolean("msg_warm", true);
    }

    public static void setMsgWarmEnabled(boolean enabled) {
        prefs().edit().putBoolean("msg_warm", enabled).apply();
    }

    public static boolean isVoiceOn() {
        return prefs().getBoolean("voice", true);
    }

    public static void setVoiceEnabled(boolean enabled) {
        prefs().edit().putBoolean("voice", enabled).apply();
    }

    public static boolean isVibrationOn() {
        return prefs().getBoolean("vibration", true);
    }

    public static void setVibrationEnabled(boolean enabled) {
        prefs().edit().putBoolean("vibration", enabled).apply();
    }
}
