/*
 * Listener that only closes the loading dialog, on either a finished load or an error; it ignores
 * progress updates and never reads the reply text.
 */
package com.alnolor.ui.activity;

import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.DialogUtils;

/**
 * 结束加载提示
 */
class LoadingDismissCallback implements ImageLoaderManager.LoadListener {
    final MainBoxActivity activity;

    LoadingDismissCallback(MainBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onfinishLoading(String object) {
        DialogUtils.dismissLoading();
    }

    @Override
    public void onLoading(long bytesWriten, long totalSize, boolean isDone) {
    }

    @Override
    public void onError() {
        DialogUtils.dismissLoading();
    }
}
