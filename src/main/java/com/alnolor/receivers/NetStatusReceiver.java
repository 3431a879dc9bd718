/*
 * On each broadcast it receives, checks whether SocketService is running and whether the network
 * is available, and logs both. It starts the service only when the service is stopped and the
 * network is up.
 */
package com.alnolor.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alnolor.j_libs.util.NetworkUtils;
import com.alnolor.j_libs.util.ServiceUtils;
import com.alnolor.service.SocketService;
import com.alnolor.utils.LogUtil;

public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        boolean isServiceExisted = ServiceUtils
                .isServiceRunning(context, SocketService.class.getName());
        boolean isNetAvailable = NetworkUtils.isNetworkAvailable(context);

        LogUtil.log("NetStatusReceiver",
                "网络可用 " + isNetAvailable + " 服务是否运行 " + isServiceExisted);

        // 后台监听服务没有启动并且网络可用 就启动它
        if (!isServiceExisted && isNetAvailable) {
            // The intent has no action, so SocketService.onStartCommand skips its check path.
            // Connecting is left to the alarm that its connectivity receiver schedules.
            Intent serviceIntent = new Intent(context, SocketService.class);
            context.startService(serviceIntent);
        }

    }


}
