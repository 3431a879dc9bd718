/*
 * Closes the loading dialog. CreateGroupTask posts it to the activity's handler when no cover
 * image URL comes back.
 */
package com.alnolor.ui.activity.message;

import com.alnolor.utils.DialogUtils;

class HideLoadingTask implements Runnable {

	final CreateGroupTask task;

	HideLoadingTask(CreateGroupTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		DialogUtils.dismissLoadingDialog();
	}
}
