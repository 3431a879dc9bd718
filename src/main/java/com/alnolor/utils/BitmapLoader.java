package com.alnolor.utils;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 本地图片加载：内存中有就直接返回，否则返回null，在后台线程按size缩小读取后缓存，
 * 再在主线程通过回调交给调用者。
 */
public class BitmapLoader {

    private static final BitmapLoader instance = new BitmapLoader();

    private final LruCache<String, Bitmap> cache;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler handler = new Handler(Looper.getMainLooper());

    private BitmapLoader() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        cache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public static BitmapLoader getInstance() {
        return instance;
    }

    public Bitmap loadImage(final String path, final Point size, final ImageCallback callback) {
        Bitmap bitmap = cache.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap b = StringUtils.decodeBitmap(path, size == null ? 0 : size.x, size == null ? 0 : size.y);
                if (b == null) {
                    return;
                }
                cache.put(path, b);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onImageLoaded(b, path);
                    }
                });
            }
        });
        return null;
    }

    public interface ImageCallback {
        void onImageLoaded(Bitmap bitmap, String path);
    }
}
