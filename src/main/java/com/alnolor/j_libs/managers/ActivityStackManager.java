package com.alnolor.j_libs.managers;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开中的界面，BaseActivity 创建时加入、销毁时移除
 */
public class ActivityStackManager {

    private static final ActivityStackManager instance = new ActivityStackManager();

    private final List<Activity> activities = new ArrayList<Activity>();

    public static ActivityStackManager getInstance() {
        return instance;
    }

    public synchronized void add(Activity activity) {
        activities.add(activity);
    }

    public synchronized void remove(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有界面
     */
    public synchronized void clear() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
