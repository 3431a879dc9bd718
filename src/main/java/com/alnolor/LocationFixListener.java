package com.alnolor;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * One location request of J_Application.requestLocation: the first fix, or the timeout, stores the
 * location and sends the refresh broadcast once.
 */
class LocationFixListener implements LocationListener, Runnable {
    private static final long TIMEOUT_MS = 15000;

    final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationManager manager;
    private boolean done;

    LocationFixListener(Context context) {
        this.context = context;
    }

    void startTimeout(LocationManager manager) {
        this.manager = manager;
        handler.postDelayed(this, TIMEOUT_MS);
    }

    // 定位超时：用最近一次已知位置
    @Override
    public void run() {
        Location last = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location l = manager.getLastKnownLocation(provider);
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        finish(last);
    }

    void finish(Location fix) {
        if (done) {
            return;
        }
        done = true;
        handler.removeCallbacks(this);
        if (manager != null) {
            manager.removeUpdates(this);
        }
        if (fix != null) {
            J_Application.location = fix;
        }
        context.sendBroadcast(new Intent(J_Application.ACTION_REFRESH_LOCATION));
    }

    @Override
    public void onLocationChanged(Location location) {
        finish(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
