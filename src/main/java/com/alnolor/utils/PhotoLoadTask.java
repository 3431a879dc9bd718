/*
 * Runs on its own thread: loads the bitmap for the photo URL and passes it, with the same URL and
 * the callback's handler, to the file helper's save routine.
 */
package com.alnolor.utils;

import android.graphics.Bitmap;

import com.alnolor.J_Application;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.j_libs.managers.StorageManager;

class PhotoLoadTask implements Runnable
{
    final PhotoLoadCallback callback;

    PhotoLoadTask(PhotoLoadCallback callback)
    {
        this.callback = callback;
    }

    @Override

    public void run()
    {
        Bitmap b = ImageLoaderManager.getInstance().loadBitmap(callback.context, callback.photoInfo.url);
        StorageManager.getInstance().getFileHelper().saveBitmap(J_Application.appContext, b, callback.photoInfo.url, callback.handler);
    }
}
