/*
 * Downloads an update package named by the url extra, shows its progress in a custom notification,
 * then opens the system installer. onStartCommand builds the notification and creates an
 * UpdateHandler on the calling thread's looper. It then starts an UpdateDownloadThread. Every
 * change to the notification, the progress reset and the install step happens inside that handler,
 * selected by message code. A completed download cancels the notification, launches the installer
 * and stops the service.
 */
package com.alnolor.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.alnolor.R;

import java.io.File;

/**
 * 类介绍：升级服务
 */
public class UpdateService extends Service {
    /**
     * 是否强制升级
     */
    private final boolean isForced = false;
    /**
     * 升级通知栏
     */
    private NotificationManager notificationManager;
    /**
     * 升级通知
     */
    private Notification notification;
    /**
     * 远程view
     */
    private RemoteViews remoteViews;
    /**
     * 文件
     */
    File apkFile = null;
    /**
     * 消息处理
     */
    UpdateHandler handler;
    /**
     * 进度
     */
    int progress = 0;
    /**
     * 通知id
     */
    private final int notificationId = 1234;
    /**
     * 上下文
     */
    private Context context;


    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onStart(Intent intent, int startId) {

        super.onStart(intent, startId);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent means the system restarted the service with nothing to redeliver. Leftover
        // notifications are cleared and no download starts.
        if (intent == null) {
            notificationManager =
                    (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } else {
            notificationManager =
                    (NotificationManager) getSystemService(
                            Context.NOTIFICATION_SERVICE);

            notification = new Notification();
            notification.icon = android.R.drawable.stat_sys_download;
            notification.tickerText = getString(R.string.app_name) + "更新";
            notification.when = System.currentTimeMillis();
            notification.defaults = Notification.DEFAULT_LIGHTS;
            context = this;
            remoteViews = new RemoteViews(getPackageName(), R.layout.update_bar);
            notification.contentView = remoteViews;
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, new Intent(), 0);
            notification.contentIntent = contentIntent;
            // notificationId is the key shared by every notify and cancel below, so later updates
            // replace this notification instead of adding new ones.
            notificationManager.notify(notificationId, notification);
            // Handler方式更新 和子线程共用
            handler = new UpdateHandler(Looper.myLooper(), this);
            // Code 3 draws the bar at 0% straight away. Case 3 ignores the Integer in obj and
            // reads the progress field instead.
            Message msg = handler.obtainMessage(3, Integer.valueOf(0));
            handler.sendMessage(msg);

            downloadApk(intent.getStringExtra("url"));

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * 类介绍：消息处理
     */
    class UpdateHandler extends Handler {
        /**
         * 上下文
         */
        private final Context context;

        /**
         * 构造函数
         *
         * @param looper 消息循环
         * @param c      上下文
         */
        public UpdateHandler(Looper looper, Context c) {
            super(looper);
            this.context = c;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg != null) {
                switch (msg.what) {
                    // Order matters here. progress is reset and the notification removed before
                    // the installer opens, and stopSelf comes last. msg.obj must be the downloaded
                    // File.
                    case 2:
                        // 下载完毕
                        progress = 0;
                        notificationManager.cancel(notificationId);
                        installApk((File) msg.obj, context);
                        stopSelf();
                        break;
                    // msg.obj is shown through toString, so it must be non-null. The notification
                    // stays up.
                    case 0:
                        // 下载出错
                        Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                        break;
                    // Redraws from the progress field; e.g. progress 42 shows 已下载42% and fills the
                    // bar to 42 of 100. Re-posting under the same id updates the existing
                    // notification.
                    case 3:
                        // 通知更新
                        remoteViews.setTextViewText(R.id.tvProcess, "已下载" + (progress) + "%");
                        remoteViews.setProgressBar(R.id.pbDownload, 100, progress, false);
                        notification.contentView = remoteViews;
                        notificationManager.notify(notificationId, notification);
                        break;
                    // Removes the notification only; the service keeps running.
                    case 4:
                        // 取消下载
                        notificationManager.cancel(notificationId);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    /**
     * 下载文件
     *
     * @param url String 下载文件路径
     */
    private void downloadApk(String url) {
        // 下载apk
        new UpdateDownloadThread(this, url).start();
    }

    /**
     * 安装应用
     *
     * @param file File 安装文件
     * @param context Context 上下文
     */
    private void installApk(File file, Context context) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // FLAG_ACTIVITY_NEW_TASK is required because the activity is launched from a service
        // context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.fromFile(file);
        // The package-archive MIME type makes the system package installer handle the file Uri.
        i.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(i);
    }
}
