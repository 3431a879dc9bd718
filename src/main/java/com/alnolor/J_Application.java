package com.alnolor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.alnolor.j_libs.AppConfig;
import com.alnolor.j_libs.JLibs;
import com.alnolor.j_libs.managers.StorageManager;
import com.alnolor.utils.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class J_Application extends Application {

    /**
     * 应用上下文（三个名字指向同一个对象）
     */
    public static Context appContext;
    public static Context context;
    public static J_Application instance;

    /**
     * 打开中的聊天界面，key为对方uid
     */
    public static Map<String, Activity> chatActivities = new ConcurrentHashMap<String, Activity>();

    /**
     * 最近一次定位结果，requestLocation 之后更新
     */
    public static Location location;

    static final String ACTION_REFRESH_LOCATION = "com.android.friendly.find.refresh.location";

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        context = appContext;

        AppConfig.init(this);
        JLibs.init(this);
        StorageManager.init(this);
        // 身边的人按这次定位查找
        requestLocation();
    }

    /**
     * 请求一次定位，拿到位置（或超时、无可用定位）后发出刷新位置的广播
     */
    public static void requestLocation() {
        LocationFixListener listener = new LocationFixListener(appContext);
        LocationManager manager = (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE);
        try {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_COARSE);
            String provider = manager == null ? null : manager.getBestProvider(criteria, true);
            if (provider != null && !LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                manager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                listener.startTimeout(manager);
                return;
            }
        } catch (SecurityException e) {
            LogUtil.log("J_Application", "没有定位权限");
        }
        listener.finish(null);
    }
}
