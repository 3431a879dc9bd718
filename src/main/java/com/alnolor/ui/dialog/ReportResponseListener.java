package com.alnolor.ui.dialog;

import android.content.Context;

import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

class ReportResponseListener implements ImageLoaderManager.ResponseListener {
    final Context context;

    ReportResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(int type, Object obj) {
        ToastUtils.showToast(context, "举报成功，我们会尽快处理");
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        ToastUtils.showToast(context, "举报失败，请稍后重试");
    }
}
