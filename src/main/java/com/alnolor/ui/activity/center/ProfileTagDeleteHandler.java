/*
 * Applies the reply to a tag record deletion. On code 1 it shows a toast and removes the matching
 * record from the activity's tagRecords. In every case it then hides loading and reloads the
 * record adapter from that list.
 */
package com.alnolor.ui.activity.center;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

class ProfileTagDeleteHandler extends Handler {
    final ProfileTagDeleteCallback callback;

    ProfileTagDeleteHandler(ProfileTagDeleteCallback outer) {
        callback = outer;
    }

    @Override
    public void handleMessage(Message msg) {
        HttpResponse response = (HttpResponse) msg.obj;
        if (response.code == 1) {
            ToastUtils.showToast(callback.listener.activity.mContext, "\u5220\u9664\u6210\u529f");
            for (int i = 0; i < callback.listener.activity.tagRecords.size(); i++) {
                // Records match by id, not tid. Only the first match is removed, and if none
                // matches the list is left unchanged.
                if (TextUtils.equals(callback.listener.activity.tagRecords.get(i).id, callback.bean.id)) {
                    callback.listener.activity.tagRecords.remove(i);
                    break;
                }
            }
        }
        // This runs for any code, so a failed delete still ends the loading state and redraws the
        // unchanged list.
        callback.listener.activity.dismissLoading();
        callback.listener.activity.recordAdapter.setData(callback.listener.activity.tagRecords);
        callback.listener.activity.recordAdapter.notifyDataSetChanged();
    }
}
