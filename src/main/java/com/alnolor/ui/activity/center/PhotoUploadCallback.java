/*
 * Handles the server reply to a photo upload started from ProfileMainActivity. On retcode 1 it
 * builds a PhotoInfoBean from the returned data and the session's uid and nick. It puts the bean
 * at the front of the session's photo list, raises the photo count, refreshes the list and preview
 * and shows a success toast. Failures show a toast except for retcode -5, and the loading
 * indicator is cleared in every case.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.utils.UserSession;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;

import org.json.JSONObject;

class PhotoUploadCallback implements ImageLoaderManager.LoadListener {
    final ProfileMainActivity activity;

    PhotoUploadCallback(ProfileMainActivity profilemainactivity) {
        activity = profilemainactivity;
    }

    @Override
    public void onError() {
        ToastUtils.showToast(activity.mContext, "\u56FE\u7247\u4E0A\u4F20\u5931\u8D25");
        activity.dismissLoading();
    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {
    }

    @Override
    public void onfinishLoading(String result) {
        int retCode;
        String retMean;
        try {
            JSONObject jsonobject = new JSONObject(result);
            retCode = jsonobject.optInt("retcode");
            retMean = jsonobject.optString("retmean");
            if(retCode == 1) {
                JSONObject data = jsonobject.optJSONObject("data");
                PhotoInfoBean photoinfobean = new PhotoInfoBean();
                photoinfobean.uid = UserSession.getInstance().uid;
                // The small and full URLs come from the data keys "300" and "800"; a missing key
                // gives an empty string, not an error.
                photoinfobean.url_small = data.optString("300");
                photoinfobean.url = data.optString("800");
                photoinfobean.pid = data.optString("pid");
                photoinfobean.nick = UserSession.getInstance().nick;
                // Upload time is stored in whole seconds: 1700000000123 ms becomes 1700000000.
                photoinfobean.uploadTime = System.currentTimeMillis() / 1000L;
                // Inserted at index 0 so the new photo comes first in the list; the count follows,
                // as a delete lowers it.
                UserSession.getInstance().photoInfos.add(0, photoinfobean);
                UserSession.getInstance().photoCount++;
                activity.refreshPhotoList();
                activity.refreshPhotoPreview();
                ToastUtils.showToast(activity.mContext, "\u56FE\u7247\u4E0A\u4F20\u6210\u529F");
            } else if(retCode != -5) {
                ToastUtils.showToast(activity.mContext, (new StringBuilder()).append("\u56FE\u7247\u4E0A\u4F20\u5931\u8D25:").append(retMean).toString());
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
        // Runs after success, failure and any exception alike.
        activity.dismissLoading();
    }
}
