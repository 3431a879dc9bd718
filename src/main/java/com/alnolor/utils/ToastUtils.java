/*
 * Shows toasts built from custom layouts. showToast and showInfluenceToast share one static toast
 * and cancel the previous one before building the next, so rapid calls replace rather than queue;
 * showCenterToast uses its own local toast and leaves the shared one alone. Placement depends on a
 * position code and on the screen width from StringUtils.
 */
package com.alnolor.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alnolor.J_Application;
import com.alnolor.R;

public class ToastUtils
{
    /**
     * Holds the last toast from showToast or showInfluenceToast so it can be cancelled before the
     * next appears.
     */
    private static Toast toast = null;

    public static void showToast(Context mContext, String message)
    {

        // Position 0 places the toast at the bottom.
        showToast(mContext, message, 0);
    }

    /**
     * 显示Toast
     *
     * @param message  要显示的文本
     * @param to_where 要显示的位置：0底部、1居中、2顶部
     */
    public static void showToast(Context mContext, String message, int to_where)
    {
        // Skipped for an empty message, the not-logged-in code or a null context.
        if (!StringUtils.isEmpty(message) && !message.equals("CMI_AJAX_ERR_NOT_LOGIN") && mContext != null)
        {
            View layout = View.inflate(mContext, R.layout.toast_layout, null);
            TextView tv = (TextView) layout.findViewById(R.id.tvForToast);
            tv.setText(message);
            if (toast != null)
            {
                toast.cancel();
            }
            // The toast is built on the application context, while the layout was inflated with
            // the passed context.
            toast = new Toast(mContext.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            //获取屏幕宽度
            int width = StringUtils.getScreenWidth(mContext);
            // Any code other than 0, 1 or 2 sets no gravity, leaving the platform's default
            // position.
            switch (to_where)
            {
                case 0:
                    // A 480-pixel-wide screen gets a bottom offset of 165, a 720-pixel one 250.
                    if (width <= 480) // 屏幕宽度不超过480时
                    {
                        toast.setGravity(Gravity.BOTTOM, 0, 165);
                    }
                    else
                    {
                        toast.setGravity(Gravity.BOTTOM, 0, 250);
                    }
                    break;
                case 1:
                    toast.setGravity(Gravity.CENTER, 0, 100);

                    break;
                case 2:
                    toast.setGravity(Gravity.TOP, 0, 100);
                    break;
            }

            toast.setView(layout);
            toast.show();
        }
    }
    public static void showCenterToast(String text, boolean animFlag)
    {
        View view = View.inflate(J_Application.appContext, R.layout.toast_center_layout, null);
        // The view is at least 40% of screen width in both directions, so on a 1080-pixel screen
        // it is at least 432 by 432.
        float[] screenSize = {StringUtils.getScreenWidth(J_Application.appContext)};
        view.setMinimumWidth((int) (0.4f * screenSize[0]));
        view.setMinimumHeight((int) (0.4f * screenSize[0]));
        ImageView toast_status_iv = (ImageView) view.findViewById(R.id.toast_status_iv);
        RelativeLayout toast_center_box = (RelativeLayout) view.findViewById(R.id.toast_center_box);
        // The status image is the same OK icon on every call.
        toast_status_iv.setImageResource(R.drawable.icon_ok);
        TextView toast_status_info = (TextView) view.findViewById(R.id.toast_status_info);
        toast_status_info.setText(text);
        toast_center_box.setAlpha(0.8f);
        Toast toast = new Toast(J_Application.appContext);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 显示影响力Toast
     */
    public static void showInfluenceToast(Context mContext, String message)
    {
        if (!StringUtils.isEmpty(message) && !message.equals("CMI_AJAX_ERR_NOT_LOGIN") )
        {
            // The context must be an Activity, since the cast is unchecked.
            View layout = ((Activity) mContext).getLayoutInflater().inflate(R.layout.toast_influence_layout, null);
            TextView tv = (TextView) layout.findViewById(R.id.toast_influence_tv);
            tv.setText(message);
            if (toast != null)
            {
                toast.cancel();
            }
            toast = new Toast(mContext.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            //获取屏幕宽度
            int width = StringUtils.getScreenWidth(mContext);
            // Same bottom offsets as position 0 of showToast.
            if (width <= 480) // 屏幕宽度不超过480时
            {
                toast.setGravity(Gravity.BOTTOM, 0, 165);
            }
            else
            {
                toast.setGravity(Gravity.BOTTOM, 0, 250);
            }
            toast.setView(layout);
            toast.show();
        }
    }
}
