/*
 * Click handler for the image scan screen; only the title bar's left button is handled, and it
 * closes the screen.
 */
package com.alnolor.ui.activity.news;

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
				break;
		}
	}
}
