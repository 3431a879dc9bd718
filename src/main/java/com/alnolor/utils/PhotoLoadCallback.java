/*
 * When the image loader reports ready, starts a background thread that loads and saves the photo,
 * using the context, photo info and handler this callback holds.
 */
package com.alnolor.utils;

import android.content.Context;
import android.os.Handler;

import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;

final class PhotoLoadCallback implements ImageLoaderManager.ReadyCallback
{
    final Context context;
    final PhotoInfoBean photoInfo;
    final Handler handler;

    PhotoLoadCallback(Context context, PhotoInfoBean photoInfo, Handler handler)
    {
        this.context = context;
        this.photoInfo = photoInfo;
        this.handler = handler;
    }


    @Override
    public void onReady()
    {
        try
        {
            new Thread(new PhotoLoadTask(this)).start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
