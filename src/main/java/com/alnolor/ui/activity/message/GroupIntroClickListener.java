/*
 * Handles the title bar of the group introduction editor. Back finishes the editor. Save stores
 * the trimmed text on groupInfo and sends it, with the group's current privilege, through request
 * 182, whose reply GroupIntroHandler turns into the activity result.
 */
package com.alnolor.ui.activity.message;

import android.view.View;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

class GroupIntroClickListener
implements android.view.View.OnClickListener {
    final EditGroupIntroductionActivity activity;


    GroupIntroClickListener(EditGroupIntroductionActivity editgroupintroductionactivity) {
        activity = editgroupintroductionactivity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        default:
            return;

        case R.id.titleLeftButton:
            activity.finish();
            return;

        case R.id.titleRightButton:
            String intro = activity.introEdit.getText().toString();
            // Input that is only whitespace counts as empty and shows a toast instead of sending.
            if (!StringUtils.isEmpty(intro.trim())) {
                activity.groupInfo.intro = intro.trim();
                DialogUtils.showLoading(activity.mContext, "\u52A0\u8F7D\u4E2D...");
                // The untrimmed text is what goes to the server, while groupInfo keeps the trimmed
                // copy that is returned to the caller.
                ServerRequests.requestCode182(activity.groupInfo.id, intro, activity.groupInfo.privilege, activity.handler, activity.mContext);
                return;
            } else {
                ToastUtils.showToast(activity.mContext, "\u8BF7\u8F93\u5165\u7FA4\u7EC4\u7B80\u4ECB");
                return;
            }
        }
    }
}
