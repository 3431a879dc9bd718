package com.alnolor.api;

import android.content.Context;

import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

/**
 * Posted after a cache write fails: shows the write-error toast, then closes the progress dialog.
 */
final class WriteErrorNotifier implements Runnable {

	final Context context;

	WriteErrorNotifier(Context context) {
		this.context = context;
	}

	@Override
	public void run() {
		ToastUtils.showToast(
				context, "写文件异常");
		DialogUtils.dismissProgressDialog();
	}
}
