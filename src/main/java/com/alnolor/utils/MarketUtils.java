package com.alnolor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 应用市场：手机上有能打开本应用市场页面的应用时才能去评分。
 */
public class MarketUtils {

    public static boolean canRate(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }
}
