/*
 * Fills FindULike's three daily counters from a counts response and then redraws. Only messages
 * whose what is 258 are handled.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;

import org.json.JSONObject;

class ULikeCountHandler extends Handler {
    final FindULike ulike;

    ULikeCountHandler(FindULike findULike) {
        this.ulike = findULike;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 258:
                HttpResponse httpResponse = (HttpResponse) msg.obj;
                // Counters are read only for code 1 with a non-empty body other than "{}". A
                // missing key yields 0 and a parse error keeps the old values, but updateContent
                // runs in every case.
                if ((httpResponse.code == 1) && (!StringUtils.isEmpty(httpResponse.content)) && (!httpResponse.content.equals("{}"))) {
                    try {
                        JSONObject jsonObject = new JSONObject(httpResponse.content);
                        this.ulike.totalToday = jsonObject.optInt("all");
                        this.ulike.likedCount = jsonObject.optInt("love");
                        this.ulike.remainingToday = jsonObject.optInt("left");
                    } catch (Exception e) {
                    }
                }
                this.ulike.updateContent();
                break;
        }
    }
}
