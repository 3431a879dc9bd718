package com.alnolor.ui.activity.news;

import android.os.Process;
import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.listener.ViewClickListener;

class ImageScanClickListener extends ViewClickListener {

	final ImageScanActivity activity;

	ImageScanClickListener(ImageScanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.titleLeftButton:
				activity.finish();
				//系统退出当前进程
				Process.killProcess(Process.myPid());
				break;
		}
	}
}
