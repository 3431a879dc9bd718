/*
 * Turns incoming chat and system messages into status-bar notifications. dispatchMessage sorts
 * messages by cmd: most go through a Glide avatar load whose target stores the bitmap in largeIcon
 * and then calls showNotification, some are dropped, one raises an event, and the rest post
 * directly. showNotification builds the notification, picks the activity a tap opens from the cmd,
 * and posts it with the mapped cmd as both notification id and pending-intent request code, so a
 * newer message with that cmd replaces the older one.
 */
package com.alnolor.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;

import com.alnolor.J_Application;
import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.message.handler.MessageHandler;
import com.alnolor.data.beans.EventBean;
import com.alnolor.data.beans.chat.ChatBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.bus.EventMessage;
import com.alnolor.j_libs.AppConfig;
import com.alnolor.ui.activity.MainBoxActivity;
import com.alnolor.ui.activity.SplashActivity;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.ui.activity.message.ChatMainActivity;
import com.alnolor.ui.activity.message.SystemMsgActivity;

public class NotificationHelper
{

    /**
     * Shared between calls and written by AvatarLoadTarget just before it calls showNotification.
     * It is cleared only for love-zero messages posted without an avatar load; otherwise a later
     * notification reuses whichever bitmap was set last.
     */
    static Bitmap largeIcon;

    /**
     * @return 推送开关
     */
    public static boolean isPushEnabled()
    {
        // Returns true unconditionally, so callers see push as on.
        return true;
    }

    public static void showNotification(ChatBean chatBean)
    {
        String tickerText = chatBean.content;
        long userId = chatBean.fromUid;
        int cmd = chatBean.cmd;
        // Mapping 304 to 302 gives both the same notification id, request code and "cmd" extra, so
        // they replace each other.
        if (cmd == 304)
        {
            cmd = 302;
        }
        // The app name is the default title; several branches below replace it with the sender's
        // nickname.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(J_Application.appContext);
        mBuilder.setSmallIcon(R.drawable.app_icon);
        mBuilder.setContentText(tickerText);
        mBuilder.setContentTitle(J_Application.appContext.getResources().getString(R.string.app_name));
        //点击的时候隐藏
        mBuilder.setAutoCancel(true);
        mBuilder.setWhen(System.currentTimeMillis());
        //love为0时使用默认的模糊头像
        if (chatBean.loveType == 0 && largeIcon == null)
        {
            largeIcon = BitmapFactory.decodeResource(J_Application.appContext.getResources(), R.drawable.icon_avatar_blur);
        }
        if (largeIcon != null)
        {
            mBuilder.setLargeIcon(largeIcon);
        }

        // Sound and vibration settings are read only when a user is logged in; otherwise
        // setDefaults is not called.
        if (UserSession.getCurrentUser() != null)
        {
            boolean soundEnabled = MsgWarmSettings.isVoiceOn();
            boolean vibrateEnabled = MsgWarmSettings.isVibrationOn();

            if (soundEnabled && vibrateEnabled)
            {
                mBuilder.setDefaults(Notification.DEFAULT_ALL);//声音和振动效果都要
            }
            else if (soundEnabled)
            {
                mBuilder.setDefaults(Notification.DEFAULT_SOUND);//仅声音
            }
            else if (vibrateEnabled)
            {
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);//仅振动效果
            }
            else
            {
                mBuilder.setDefaults(Notification.DEFAULT_LIGHTS);//闪烁效果
            }
        }


        J_Application.appContext.getPackageName();
        Intent intent = new Intent();
        // Only cmds that fall to the default branch keep SplashActivity as the target.
        intent.setClass(J_Application.appContext, SplashActivity.class);

        // The 318 branch puts "uid" again as the raw fromUid value, replacing this string.
        intent.putExtra("uid", String.valueOf(userId));
        intent.putExtra("cmd", cmd);

        // Cases from 302 through 330 call ServerRequests.refreshWithNewHandler first; the chat,
        // influence and pop-content cases further down do not.
        switch (cmd)
        {
            case 302:
            case 304:
                ServerRequests.refreshWithNewHandler();
                intent.setClass(J_Application.appContext, ChatMainActivity.class);
                intent.putExtra("group_id", chatBean.groupId);
                intent.putExtra("nick", chatBean.fromNick);
                mBuilder.setTicker(tickerText);
                mBuilder.setContentTitle(chatBean.fromNick);
                break;
            case 305:
            case 306:
            case 308:
            case 309:
            case 310:
            case 316:
            case 317:
            case 320:
            case 325:
            case 326:
            case 327:
            case 328:
            case 329:
            case 330:
                ServerRequests.refreshWithNewHandler();
                // Level 5 or more swaps in the system-message icon and keeps the app-name title,
                // except 320 takes the nickname branch. For example, 306 at level 5 shows the
                // system icon under the app name, while 305 at level 5 shows it under the sender's
                // nickname.
                if (chatBean.level >= 5 && cmd != 320)
                {
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(J_Application.appContext.getResources(), R.drawable.icn_system_msg));
                }
                else
                {
                    mBuilder.setContentTitle(chatBean.fromNick);
                }
                if (cmd == 305)
                {
                    mBuilder.setContentTitle(chatBean.fromNick);
                }

                mBuilder.setTicker(tickerText);
                intent.setClass(J_Application.appContext, SystemMsgActivity.class);
                break;

            case 307:
                ServerRequests.refreshWithNewHandler();
                // For 307, level 5 or more opens the system-message screen; lower levels open the
                // chat for this message's group.
                if (chatBean.level >= 5)
                {
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(J_Application.appContext.getResources(), R.drawable.icn_system_msg));
                    intent.setClass(J_Application.appContext, SystemMsgActivity.class);
                }
                else
                {
                    intent.setClass(J_Application.appContext, ChatMainActivity.class);
                    intent.putExtra("group_id", chatBean.groupId);
                    intent.putExtra("nick", chatBean.fromNick);
                    mBuilder.setContentTitle(chatBean.fromNick);
                }
                mBuilder.setTicker(tickerText);
                break;
            case 318:
                ServerRequests.refreshWithNewHandler();
                // For 318, lower levels open the sender's profile instead of a chat.
                if (chatBean.level >= 5)
                {
                    mBuilder.setLargeIcon(BitmapFactory.decodeResource(J_Application.appContext.getResources(), R.drawable.icn_system_msg));
                    intent.setClass(J_Application.appContext, SystemMsgActivity.class);
                }
                else
                {
                    intent.setClass(J_Application.appContext, ProfileViewActivity.class);
                    intent.putExtra("uid", chatBean.fromUid);
                    mBuilder.setContentTitle(chatBean.fromNick);
                }
                mBuilder.setTicker(tickerText);
                break;
            case 122:
            case 301:
                mBuilder.setTicker(tickerText);
                intent.setClass(J_Application.appContext, ChatMainActivity.class);
                // These chat cases pass the sender id as a String under "oid" rather than a group
                // id.
                intent.putExtra("oid", chatBean.fromUid + "");
                intent.putExtra("nick", chatBean.fromNick);
                mBuilder.setContentTitle(chatBean.fromNick);
                break;
            case 128:
            case 332:
                mBuilder.setTicker(tickerText);
                intent.setClass(J_Application.appContext, ChatMainActivity.class);
                intent.putExtra("oid", chatBean.fromUid + "");
                intent.putExtra("nick", chatBean.fromNick);
                // 128 and 332 additionally carry the sender's avatar, love type, source type and
                // sex.
                intent.putExtra("avatar", chatBean.avatar);
                intent.putExtra("love", chatBean.loveType);
                intent.putExtra("mode", chatBean.sourceType);
                intent.putExtra("sex", chatBean.sex);
                mBuilder.setContentTitle(chatBean.fromNick);
                break;
            case 321:
                mBuilder.setTicker(tickerText);
                intent.setClass(J_Application.appContext, MainBoxActivity.class);
                intent.putExtra("influence", chatBean.influence);
                break;
            case 323:
            case 324:
                mBuilder.setTicker(tickerText);
                intent.setClass(J_Application.appContext, MainBoxActivity.class);
                intent.putExtra("popcontent", chatBean.popContent);
                // Same value as the earlier "cmd" extra, since only 304 is remapped.
                intent.putExtra("cmd", chatBean.cmd);
                break;
            default:
                break;
        }
        if (StringUtils.isNewTaskNeeded())
        {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // FLAG_UPDATE_CURRENT with the cmd as request code makes a later message of the same cmd
        // update this PendingIntent's extras rather than add a second one.
        PendingIntent pi = PendingIntent.getActivity(J_Application.appContext, cmd, intent, PendingIntent.FLAG_UPDATE_CURRENT);


        mBuilder.setContentIntent(pi);
        NotificationManager mManager = (NotificationManager) J_Application.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        // Using cmd as the id keeps one visible notification per cmd; cancelNotification takes the
        // same id.
        mManager.notify(cmd, mBuilder.build());
    }

    /**
     * Pass the cmd a notification was posted under, with 304 already mapped to 302.
     */
    public static void cancelNotification(int noticeId)
    {
        NotificationManager mManager = (NotificationManager) J_Application.appContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mManager.cancel(noticeId);
    }

    /**
     * A null message is ignored. Avatar cmds post only after the avatar load finishes. 311–314 are
     * dropped, and 331 raises the kick-offline event. Every other cmd posts at once with whatever
     * largeIcon is cached, or with the blurred default when love is 0.
     */
    public static void dispatchMessage(MessageHandler message)
    {

        // Only message.message is checked, so message itself must not be null.
        if (message.message != null)
        {
            switch (message.message.cmd)
            {
                case 122:
                case 128:
                case 301:
                case 302:
                case 304:
                case 305:
                case 306:
                case 307:
                case 308:
                case 309:
                case 310:
                case 316:
                case 317:
                case 318:
                case 320:
                case 325:
                case 326:
                case 327:
                case 328:
                case 329:
                case 330:
                case 332:
                    //请求头像
                    com.bumptech.glide.BitmapRequestBuilder<String, Bitmap> builder = com.bumptech.glide.Glide.with(AppConfig.getContext()).load(message.message.avatar).asBitmap().centerCrop();
                    // Love type 0 sets a transformation built from the app context and 50 on the
                    // request.
                    if (message.message.loveType == 0)
                    {
                        builder = builder.transform(new com.bumptech.glide.load.Transformation[]{new a.a.a.a.a_2(AppConfig.getContext(), 50)});
                    }
                    // A new target per message keeps each message's data with its own load.
                    builder.into(new AvatarLoadTarget(200, 200, message));
                    break;
                //这几种通知不做处理
                case 311:
                case 312:
                case 313:
                case 314:
                    break;
                case 331:
                    //强制下线的处理
                    EventBean eventBean = new EventBean();
                    eventBean.setEventId(R.id.eventbus_kick_user_offline);
                    eventBean.setUid(message.message.fromUid);
                    EventBus.getInstance().post(new EventMessage(eventBean));
                    break;
                default:
                    // Clearing largeIcon makes showNotification load the blurred default instead
                    // of reusing a stale avatar.
                    if (message.message.loveType == 0)
                    {
                        largeIcon = null;
                    }
                    showNotification(message.message);
                    break;
            }
        }
    }
}
