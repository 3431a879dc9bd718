/*
 * Receives the avatar bitmap Glide loads for one message, stores it as the shared notification
 * large icon, then posts that message's notification. On a failed load it substitutes the app
 * icon, so the notification is still posted.
 */
package com.alnolor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import com.alnolor.R;
import com.alnolor.message.handler.MessageHandler;
import com.alnolor.j_libs.AppConfig;

final class AvatarLoadTarget extends com.bumptech.glide.request.target.SimpleTarget
{
    final MessageHandler message;

    AvatarLoadTarget(int width, int height, MessageHandler message)
    {
        super(width, height);
        this.message = message;
    }

    @Override
    public void onResourceReady(Object object, com.bumptech.glide.request.animation.GlideAnimation animation) {
        setAvatarBitmap((Bitmap) object, animation);
    }

    public void setAvatarBitmap(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation)
    {
        // The bitmap reaches showNotification only through this static field, so the assignment
        // has to come before the call.
        NotificationHelper.largeIcon = bitmap;
        NotificationHelper.showNotification(message.message);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable)
    {
        super.onLoadFailed(e, errorDrawable);
        NotificationHelper.largeIcon = BitmapFactory.decodeResource(AppConfig.getContext().getResources(), R.drawable.app_icon);
        NotificationHelper.showNotification(message.message);
    }
}
