/*
 * Handles the submit button on the unrequited-love screen. With at least one selection it builds a
 * comma-separated uid list and queries it through OidsQueryRequest; otherwise it toasts to ask the
 * user to choose someone.
 */
package com.alnolor.ui.activity.find;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.OidsQueryRequest;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;
import com.alnolor.utils.listener.ViewClickListener;

class UnrequitedLoveSubmitClickListener extends ViewClickListener {

    final UnrequitedLoveActivity activity;

    UnrequitedLoveSubmitClickListener(UnrequitedLoveActivity a) {
        activity = a;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.unrequited_love_btn_submit:
                if (activity.selectedList.size() > 0) {
                    DialogUtils.showDialog(activity.mContext, "加载中...");
                    StringBuilder oids = new StringBuilder();
                    for (int i = 0; i < activity.selectedList.size(); i++) {
                        oids.append(activity.selectedList.get(i).uid);
                        // The comma goes only between items; for example, uids 5, 8 and 12 give
                        // "5,8,12".
                        if (i != activity.selectedList.size() - 1) {
                            oids.append(",");
                        }
                        // A selected user who also appears in the love-me fragment is marked with
                        // love "1" before the query is sent.
                        if (activity.loveMeFragment.containsUser(activity.selectedList.get(i).uid)) {
                            activity.selectedList.get(i).love = "1";
                        }
                    }
                    new OidsQueryRequest(activity).fetchByOids(oids.toString());
                } else {
                    ToastUtils.showToast(activity.mContext, "请至少选择一个暗恋对象");
                }
                break;
        }
    }
}
