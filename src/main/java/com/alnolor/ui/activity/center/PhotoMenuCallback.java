/*
 * Runs the action picked in the photo manage menu against the photo on the viewer's current pager
 * page. It reaches the activity through the PhotoViewClickListener that created it. Each branch
 * reads photoInfos at viewPager.getCurrentItem(), so the current page index must be valid for that
 * list. For sharing, the share dialog gets a SharePlatformListener built from this callback, and
 * that listener posts results to the activity's handler.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.R;
import com.alnolor.share.model.ShareParams;
import com.alnolor.ui.dialog.ReportDialog;
import com.alnolor.ui.dialog.SharePopDialog;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ShareUtils;
import com.alnolor.utils.StringUtils;

/**
 * tag picks the menu action: "1" shares, "2" saves to local, "3" reports, "4" likes or deletes,
 * "5" deletes my avatar. Any other tag does nothing.
 */
class PhotoMenuCallback implements DialogUtils.DialogCallback {
	final PhotoViewClickListener photoListener;

	PhotoMenuCallback(PhotoViewClickListener photoListener) {
		this.photoListener = photoListener;
	}

	@Override
	public void onCallBack(String tag, String value1, String value2) {
		// tag must not be null, since equals is called on it.
		if (tag.equals("1")) {
			ShareParams params = ShareUtils.createShareParams(photoListener.photoActivity.photoInfos
					.get(photoListener.photoActivity.viewPager.getCurrentItem()));
			new SharePopDialog(photoListener.photoActivity, R.style.dialog).setCallBack(new SharePlatformListener(this)).setParams(params).show();
		} else if (tag.equals("2")) {
			StringUtils.saveToLocal(photoListener.photoActivity.mContext, photoListener.photoActivity.photoInfos.get(
					photoListener.photoActivity.viewPager.getCurrentItem()), photoListener.photoActivity.handler);
		} else if (tag.equals("3")) {
			// The report dialog gets report type 1, the photo's pid and its owner's uid converted
			// to a string.
			new ReportDialog(photoListener.photoActivity.mContext, R.style.dialog).setReportType(1).setReportPid(photoListener.photoActivity.photoInfos
					.get(photoListener.photoActivity.viewPager.getCurrentItem()).pid).setReportUid(
					photoListener.photoActivity.photoInfos
							.get(photoListener.photoActivity.viewPager.getCurrentItem()).uid + "").show();
		} else if (tag.equals("4")) {
			// Tag "4" decides by photo type: a photo with type 2 is liked, and any other type is
			// deleted.
			if (photoListener.photoActivity.photoInfos.get(photoListener.photoActivity.viewPager.getCurrentItem()).type == 2) {
				photoListener.photoActivity.likePhoto(photoListener.photoActivity.photoInfos
						.get(photoListener.photoActivity.viewPager.getCurrentItem()));
			} else {
				photoListener.photoActivity.deletePhoto(photoListener.photoActivity.photoInfos
						.get(photoListener.photoActivity.viewPager.getCurrentItem()));
			}
		} else if (tag.equals("5")) {
			photoListener.photoActivity.deleteAvatar(photoListener.photoActivity.photoInfos
					.get(photoListener.photoActivity.viewPager.getCurrentItem()));
		}
	}
}
