/*
 * Keeps bitmaps in memory keyed by URL for Volley's image loader, evicting least recently used
 * entries once their summed size passes the capacity. Capacity and each entry's size are both
 * counted in kilobytes.
 */
package com.android.volley.lru;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends LruCache implements ImageLoader.ImageCache {

    @Override
    protected int sizeOf(Object key, Object value) {
        return getBitmapSize((String) key, (Bitmap) value);
    }

    public static int getDefaultCacheSize() {
        // Heap limit in kilobytes, e.g. a 64 MB heap gives 65536, so the cache gets 8192.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024L);

        // Use 1/8th of the available memory for this memory cache.
        return maxMemory / 8;
    }

    public BitmapLruCache() {
        this(getDefaultCacheSize());
    }

    public BitmapLruCache(int sizeInKiloBytes) {
        super(sizeInKiloBytes);
    }

    protected int getBitmapSize(String url, Bitmap bitmap) {
        // Integer division rounds down: 100x100 at 400 row bytes gives 40000/1024 = 39, and
        // bitmaps under 1 KB count as zero.
        return (bitmap.getRowBytes() * bitmap.getHeight()) / 1024;
    }

    @Override
    public Bitmap getBitmap(String url) {
        return (Bitmap) get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        put(url, bitmap);
    }
}
