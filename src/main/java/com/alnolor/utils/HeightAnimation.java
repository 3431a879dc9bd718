/*
 * Grows a view's layout height from 0 toward a target height, then switches it to wrap_content and
 * notifies a collapse listener on the final frame.
 */
package com.alnolor.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HeightAnimation extends Animation
{
    final View view;
    final int targetHeight;
    final StringUtils.OnCollapseListener listener;

    HeightAnimation(View view, int targetHeight, StringUtils.OnCollapseListener listener)
    {
        this.view = view;
        this.targetHeight = targetHeight;
        this.listener = listener;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t)
    {
        // At interpolated time 0.25 a 400 px target gives 100 px; the final frame uses
        // WRAP_CONTENT instead of the fixed target.
        int newHeight = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = newHeight;
        view.requestLayout();

        if (interpolatedTime == 1 && listener != null)
        {
            listener.onCollapse(0, view.getId());
        }
    }

    @Override
    public boolean willChangeBounds()
    {
        return true;
    }

}
