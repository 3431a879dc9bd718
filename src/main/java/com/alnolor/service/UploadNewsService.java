/*
 * Uploads a news post's pending photos one by one, then submits the post. onHandleIntent takes the
 * bean from the uploadData extra and calls uploadNews. uploadNews uploads the first pending photo
 * with a PhotoUploadCallback or, when none is left, submits newsInfo through NewsUploadRequest
 * with a NewsPublishCallback. Each call does one step only.
 */
package com.alnolor.service;

import android.app.IntentService;
import android.content.Intent;

import com.alnolor.config.UrlConstants;
import com.alnolor.data.beans.PhotoInfoBean;
import com.alnolor.data.beans.UploadNewsInfoBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.api.NewsUploadRequest;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.UserSession;

import java.util.HashMap;
import java.util.Map;

public class UploadNewsService extends IntentService {

    UploadNewsInfoBean newsInfo = new UploadNewsInfoBean();

    public UploadNewsService() {
        super(UploadNewsService.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // Without uploadData nothing happens, and newsInfo keeps its empty default.
        if (intent.hasExtra("uploadData")) {
            newsInfo = (UploadNewsInfoBean) intent.getSerializableExtra("uploadData");

            uploadNews();
        }
    }

    /**
     * 上传新鲜事，先循环上传照片，再提交新鲜事
     */
    final void uploadNews() {
        String localPhotoPath = "";
        localPhotoPath = findPendingPhotoPath();
        if (!StringUtils.isEmpty(localPhotoPath)) { // 有待发的照片
            Map<String, String> params = new HashMap<String, String>();
            // The uid of the session user is sent as a form parameter alongside the photo.
            String uid = UserSession.getUserInfo().uid + "";
            params.put("uid", uid);
            String url = UrlConstants.newsUpload;
            PhotoUploadCallback callback = new PhotoUploadCallback(this, localPhotoPath);
            ImageLoaderManager.getInstance().upload(url, params, localPhotoPath, callback);
        } else { // 没有待发的照片
            NewsUploadRequest request = new NewsUploadRequest(new NewsPublishCallback(this));
            request.buildUpload(newsInfo);
        }
    }

    /**
     * 从列表中查找待发的照片
     */
    private String findPendingPhotoPath() {
        // Returns the path of the first photo with a non-empty local path and isUploaded 0, or an
        // empty string. E.g. [uploaded, pending B, pending C] yields B.
        String localPhotoPath = "";
        for (int i = 0; i < newsInfo.photos.size(); i++) {
            PhotoInfoBean photo = newsInfo.photos.get(i);
            if (!StringUtils.isEmpty(photo.picPath)) { // 本地照片
                if (photo.isUploaded == 0) {     // 未发照片
                    localPhotoPath = photo.picPath;
                    break;
                }
            }
        }
        return localPhotoPath;
    }

}
