/*
 * Finishes the avatar file step of third-party sign-in and, whatever the outcome, hands the login
 * page's platformData on to SupplementActivity before finishing the login page. Success stores the
 * file's absolute path in that data. Failure stores an empty path. onError does nothing.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;

import com.a.a.ae;
import com.alnolor.j_libs.managers.ResultCallback;

import java.io.File;

/**
 * 头像文件结果回调
 */
class AvatarUploadCallback implements ResultCallback {

    final LoginActivity activity;
    final File avatarFile;

    AvatarUploadCallback(LoginActivity activity, File avatarFile) {
        this.activity = activity;
        this.avatarFile = avatarFile;
    }

    @Override
    public void onFailure(ae request, Exception e) {
        activity.platformData.setImgPath("");

        Intent goToPerfectDataIntent = new Intent(activity.mContext, SupplementActivity.class);

        // The same platformData object was just changed, so the extra put here carries the image
        // path set on the line above.
        goToPerfectDataIntent.putExtra("platformData", activity.platformData);
        activity.startActivity(goToPerfectDataIntent);
        activity.finish();
    }

    @Override
    public void onSuccess(Object obj) {
        activity.platformData.setImgPath(avatarFile.getAbsolutePath());
        Intent goToPerfectDataIntent = new Intent(activity.mContext, SupplementActivity.class);

        goToPerfectDataIntent.putExtra("platformData", activity.platformData);
        activity.startActivity(goToPerfectDataIntent);
        activity.finish();
    }

    @Override
    public void onError(int resultID) {

    }
}
