/*
 * Upload callback for ProfileDetailEditActivity that only closes the loading indicator, whether
 * the load fails or finishes. Progress updates and the result string are ignored.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.j_libs.managers.ImageLoaderManager.LoadListener;

class DismissLoadingListener implements LoadListener {
    final ProfileDetailEditActivity activity;

    DismissLoadingListener(ProfileDetailEditActivity profiledetaileditactivity) {
        activity = profiledetaileditactivity;
    }

    @Override
    public void onError() {
        activity.dismissLoading();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onfinishLoading(String result) {
        activity.dismissLoading();
    }
}
