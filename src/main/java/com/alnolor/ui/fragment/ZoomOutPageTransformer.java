package com.alnolor.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager transformer that shrinks and fades pages away from the center.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    /**
     * Alpha runs from MIN_ALPHA when a page is at MIN_SCALE up to 1 at full size.
     */
    private static final float MIN_ALPHA = 0.7f;
    private static final float MIN_SCALE = 0.6f;

    @Override
    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();

        // The position is the page's offset from center in page widths. At 0.2 the scale is 0.8
        // and alpha is 0.7 + (0.2/0.4)*0.3 = 0.85. At 0.5 the scale floors at 0.6 and alpha is
        // 0.7.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(0f);

        } else if (position <= 1) { // [-1,1]
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            float verticalMargin = pageHeight * (1 - scaleFactor) / 2;
            float horizontalMargin = pageWidth * (1 - scaleFactor) / 2;

            // Scale the page down (between MIN_SCALE and 1)
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0f);
        }
    }
}
