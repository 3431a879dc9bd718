/*
 * Confirm-dialog callback for removing one group member. On cmd "0" it shows the loading dialog,
 * stores the position in selectedIndex and sends request 186 with that member's uid and the
 * groupId; any other cmd does nothing.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;

class MemberDeleteCallback
implements com.alnolor.utils.DialogUtils.DialogCallback {
    final MemberLongClickListener owner;
    final int position;


    MemberDeleteCallback(MemberLongClickListener memberlongclicklistener, int position) {
        owner = memberlongclicklistener;
        this.position = position;
    }

    @Override
    public void onCallBack(String cmd, String content1, String content2) {
        if ("0".equals(cmd)) {
            DialogUtils.showLoading(owner.activity.mContext, "\u52A0\u8F7D\u4E2D...");
            owner.activity.selectedIndex = position;
            // position was captured at long-press time, so it indexes members as the list was when
            // the dialog opened.
            ServerRequests.requestCode186(owner.activity.members.get(position).getUid(), owner.activity.groupId, owner.activity.handler, owner.activity.mContext);
        }
    }
}
