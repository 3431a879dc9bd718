/*
 * Turns an UploadNewsInfoBean into request headers and sends it to publish a post. buildUpload
 * joins the non-empty photo pids and builds group_id from the visibility settings. It then derives
 * type from whether any pid exists and maps newsType to a mode value before sending. parseResult
 * returns the parsed HttpResponse.
 */
package com.alnolor.api;

import com.alnolor.data.beans.UploadNewsInfoBean;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;
import com.alnolor.utils.StringUtils;

import org.json.JSONException;

/**
 * 发表新的说说
 */
public class NewsUploadRequest extends BaseRequest {

    public NewsUploadRequest(ImageLoaderManager.ResponseListener listener) {
        super(listener);

        url = UrlConstants.UPLOAD_NEWS_URL;
        type = 120;
    }

    public BaseRequest buildUpload(UploadNewsInfoBean uploadNewsInfoBean) {

        String content = uploadNewsInfoBean.content;
        StringBuilder pidsBuf = new StringBuilder();

        // Empty pids are skipped, and commas go only between the ones kept; for example, pids a,
        // empty, b give a,b.
        for (int i = 0; i < uploadNewsInfoBean.photos.size(); i++) {
            if (!StringUtils.isEmpty(uploadNewsInfoBean.photos.get(i).pid)) {
                if (pidsBuf.length() > 0) {
                    pidsBuf.append(",");
                }
                pidsBuf.append(uploadNewsInfoBean.photos.get(i).pid);
            }
        }

        StringBuilder groupIdBuf = new StringBuilder();
        // A lookAuthType of 1 sends group_id 1 alone. Otherwise the lookAuth entries are joined
        // with commas, and an empty list sends an empty group_id.
        if (uploadNewsInfoBean.lookAuth.lookAuthType == 1) {
            groupIdBuf.append("1");
        } else {
            for (int i = 0; i < uploadNewsInfoBean.lookAuth.lookAuth.size(); i++) {
                if (groupIdBuf.length() > 0) {
                    groupIdBuf.append(",");
                }
                groupIdBuf.append(uploadNewsInfoBean.lookAuth.lookAuth.get(i));
            }
        }

        // 0文字 1图片
        String type = "0";

        if (pidsBuf.length() > 0) {
            type = "1";
        }

        // This type is the local String set above. It hides the int type field set in the
        // constructor, so the field keeps 120 while the header gets 0 or 1.
        putHeader("type", type);
        putHeader("content", content);

        // 如果说说下有图片单独需要提交pid
        if (type.equals("1")) {
            putHeader("pids", pidsBuf.toString());
        }
        putHeader("group_id", groupIdBuf.toString());
        // Any other isSyncToAlbum value sends no is_photo header at all.
        if (uploadNewsInfoBean.isSyncToAlbum == 1) {
            putHeader("is_photo", "1");
        }

        // 将说说类型映射为接口的mode参数
        switch (uploadNewsInfoBean.newsType) {
            // For example, newsType 4 sends mode 2, and any value outside 0 to 5 falls back to
            // mode 1, like newsType 0.
            case 0:
                putHeader("mode", "1");
                break;
            case 1:
                putHeader("mode", "3");
                break;
            case 2:
                putHeader("mode", "4");
                break;
            case 3:
                putHeader("mode", "6");
                break;
            case 4:
                putHeader("mode", "2");
                break;
            case 5:
                putHeader("mode", "5");
                break;
            default:
                putHeader("mode", "1");
                break;
        }

        ImageLoaderManager.getInstance().send(this);
        return this;
    }

    @Override
    public Object parseResult(String result) throws JSONException {
        return parseResponse(result);
    }
}
