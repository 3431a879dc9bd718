package com.alnolor.j_libs;

import android.content.Context;

public class JLibs {

    private static JLibs instance;
    private static Context context;

    /**
     * 运行环境，1 时使用第一个socket地址
     */
    public int env;

    public static synchronized JLibs getInstance() {
        if (instance == null) {
            instance = new JLibs();
        }
        return instance;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
