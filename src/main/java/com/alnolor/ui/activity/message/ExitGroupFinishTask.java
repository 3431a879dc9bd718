/*
 * Posted back by the exit-group task to dismiss the loading dialog and close the owner's activity
 * once the work ends.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.utils.DialogUtils;

class ExitGroupFinishTask implements Runnable {
    final ExitGroupTask task;

    ExitGroupFinishTask(ExitGroupTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        DialogUtils.dismissLoading();
        task.owner.activity.finish();
    }
}
