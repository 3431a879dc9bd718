package com.alnolor.j_libs;

import android.content.Context;

public class AppConfig {

    private static AppConfig instance;
    private static Context context;

    public boolean debugMode;
    public int appType;

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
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
