package com.alnolor.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;

/**
 * 对话框工具类：全局只有一个加载框，各个show/dismiss名字都作用于它。
 */
public class DialogUtils {

    private static Dialog loadingDialog;
    private static Context loadingContext;

    /**
     * 显示加载框；已有加载框在同一界面上显示时只更新文字。
     */
    public static Dialog showLoading(Context context, String text) {
        if (loadingDialog != null && loadingDialog.isShowing() && loadingContext == context) {
            ((TextView) loadingDialog.findViewById(R.id.dialog_loading_text)).setText(text);
            return loadingDialog;
        }
        dismissLoading();
        Dialog dialog = new Dialog(context, R.style.Dialog_loading_noDim);
        dialog.setContentView(R.layout.dialog_loading_new);
        ((TextView) dialog.findViewById(R.id.dialog_loading_text)).setText(text);
        dialog.setCanceledOnTouchOutside(false);
        try {
            dialog.show();
        } catch (Exception e) {
            // 界面已关闭
            return dialog;
        }
        loadingDialog = dialog;
        loadingContext = context;
        return dialog;
    }

    public static Dialog showDialog(Context context, String text) {
        return showLoading(context, text);
    }

    public static Dialog showLoadingDialog(Context context, String text) {
        return showLoading(context, text);
    }

    public static Dialog showProgressDialog(Context context, String text) {
        return showLoading(context, text);
    }

    public static Dialog showProgress(Context context, String text) {
        return showLoading(context, text);
    }

    public static void dismissLoading() {
        Dialog dialog = loadingDialog;
        loadingDialog = null;
        loadingContext = null;
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                // 界面已关闭
            }
        }
    }

    public static void dismissDialog() {
        dismissLoading();
    }

    public static void dismissLoadingDialog() {
        dismissLoading();
    }

    public static void dismissProgressDialog() {
        dismissLoading();
    }

    public static void dismiss() {
        dismissLoading();
    }

    /**
     * 确定/取消两个按钮；确定时回调"0"，取消只关闭。
     */
    public static Dialog showConfirmDialog(Context context, String title, String msg, DialogCallback callback) {
        final Dialog dialog = createAlert(context, R.layout.dialog_alert_two_btn_layout, title, msg, callback);
        dialog.findViewById(R.id.btn_alert_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        return dialog;
    }

    public static Dialog showDialog(Context context, String title, String msg, DialogCallback callback) {
        return showConfirmDialog(context, title, msg, callback);
    }

    /**
     * 单按钮提示框，cancelable为是否可按返回键关闭；按钮回调"0"。
     */
    public static Dialog showDialog(Context context, String title, String msg, String btnText, boolean cancelable, DialogCallback callback) {
        Dialog dialog = createAlert(context, R.layout.dialog_alert_layout, title, msg, callback);
        ((Button) dialog.findViewById(R.id.btn_alert_ok)).setText(btnText);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    public static Dialog showTipDialog(Context context, String title, String msg, String btnText, boolean cancelable, DialogCallback callback) {
        return showDialog(context, title, msg, btnText, cancelable, callback);
    }

    private static Dialog createAlert(Context context, int layout, String title, String msg, final DialogCallback callback) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        ((TextView) dialog.findViewById(R.id.tv_alert_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_alert_content)).setText(msg);
        dialog.findViewById(R.id.btn_alert_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (callback != null) {
                    callback.onCallBack("0", "", "");
                }
            }
        });
        return dialog;
    }

    /**
     * 对话框按钮回调：第一个参数为按钮编号，后两个为输入内容。
     */
    public interface DialogCallback {
        void onCallBack(String cmd, String content1, String content2);
    }

    public interface CallbackInterface extends DialogCallback {
    }

    /**
     * 选项对话框回调：id为触发的控件或请求码，param为选中的值。
     */
    public interface DialogOptionListener {
        void onOptionSelected(int id, Object param);
    }
}
