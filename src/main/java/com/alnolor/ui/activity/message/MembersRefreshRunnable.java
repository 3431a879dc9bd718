/*
 * Final step after the avatar rebuild, run on the activity handler's thread: it dismisses loading,
 * recounts the selection and posts the member update.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.utils.DialogUtils;

class MembersRefreshRunnable implements Runnable {
    final MemberAvatarTask task;

    MembersRefreshRunnable(MemberAvatarTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DialogUtils.dismissLoading();
        task.handler.activity.updateSelectedCount();
        task.handler.activity.postMembersUpdate();
    }
}
