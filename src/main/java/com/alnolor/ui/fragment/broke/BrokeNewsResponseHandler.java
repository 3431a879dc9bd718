/*
 * Applies replies that arrive on the main thread to the publish/edit fragment. A message whose
 * what is 276 carries a BrokeNewsBean or null and, when present, replaces the fragment's bean and
 * redraws the editor. A message whose what is 278 carries a JSON array string that refills the
 * recommended title list, and any other code is ignored.
 */
package com.alnolor.ui.fragment.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.utils.DialogUtils;

import org.json.JSONArray;
import org.json.JSONObject;

class BrokeNewsResponseHandler extends Handler {
    final BrokeTheNewsFragment fragment;

    BrokeNewsResponseHandler(BrokeTheNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 276:
                DialogUtils.dismissLoading();
                if (msg.obj == null) break; // 取不到详情（失败时 obj 为 null）：保留传入的爆料
                fragment.news = (BrokeNewsBean) msg.obj;
                fragment.refreshView();
                break;
            case 278:
                String response = (String) msg.obj;
                try {
                    // If the string is not a JSON array the exception is printed and
                    // recommendTitles keeps its old entries, because clear runs only after parsing
                    // succeeds.
                    JSONArray jsonArray = new JSONArray(response);
                    fragment.recommendTitles.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        // optString does not throw when an element has no title key, so one bad
                        // element does not stop the loop.
                        String title = json.optString("title");
                        fragment.recommendTitles.add(title);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
