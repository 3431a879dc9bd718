// Stand-in for a.a.a.a.a_2, an obfuscated name of a blur transformation from a Glide
// transformations library, which is not served. utils/NotificationHelper blurs the sender's
// avatar with it (radius 50) before the notification shows it.
package a.a.a.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class a_2 extends BitmapTransformation {

    /**
     * The bitmap is scaled down by this factor before blurring, and the radius with it.
     */
    private static final int SAMPLING = 4;

    private final int radius;

    public a_2(Context context, int radius) {
        super(context);
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int r = Math.max(1, radius / SAMPLING);
        // a horizontal then a vertical box blur
        boxBlur(pixels, width, height, r, 1, width);
        boxBlur(pixels, height, width, r, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        if (small != toTransform) {
            small.recycle();
        }
        return result;
    }

    /**
     * Averages each pixel with its neighbours within r along one direction: lines of len pixels
     * step by step, lines start lineStep apart.
     */
    private static void boxBlur(int[] pixels, int len, int lines, int r, int step, int lineStep) {
        int[] a = new int[len], red = new int[len], green = new int[len], blue = new int[len];
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            for (int i = 0; i < len; i++) {
                int c = pixels[start + i * step];
                a[i] = c >>> 24;
                red[i] = (c >> 16) & 0xff;
                green[i] = (c >> 8) & 0xff;
                blue[i] = c & 0xff;
            }
            for (int i = 0; i < len; i++) {
                int from = Math.max(0, i - r), to = Math.min(len - 1, i + r);
                int sa = 0, sr = 0, sg = 0, sb = 0;
                for (int j = from; j <= to; j++) {
                    sa += a[j];
                    sr += red[j];
                    sg += green[j];
                    sb += blue[j];
                }
                int n = to - from + 1;
                pixels[start + i * step] = (sa / n) << 24 | (sr / n) << 16 | (sg / n) << 8 | (sb / n);
            }
        }
    }

    @Override
    public String getId() {
        return "a_2(radius=" + radius + ")";
    }
}
