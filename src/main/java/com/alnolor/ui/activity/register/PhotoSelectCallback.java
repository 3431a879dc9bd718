/*
 * Acts on the source picked in the photo dialog opened from the registration profile screen. After
 * storage checks it sends the user to the camera or the album through the activity's photo helper.
 */
package com.alnolor.ui.activity.register;

import com.alnolor.R;
import com.alnolor.j_libs.utils.SdCardUtils;
import com.alnolor.utils.DialogUtils.DialogCallback;
import com.alnolor.utils.ToastUtils;

class PhotoSelectCallback implements DialogCallback
{
    final UserInfoClickListener listener;

    PhotoSelectCallback(UserInfoClickListener userinfoclicklistener)
    {
        listener = userinfoclicklistener;
    }

    @Override
	public void onCallBack(String selectType, String filePath, String uri)
    {
        // Both sources need an SD card. Without one, only a toast is shown.
        if (!SdCardUtils.hasSdCard())
            ToastUtils.showToast(listener.activity.mContext, listener.activity.getString(R.string.str_not_install_sd_card));
        else
            if (selectType.equals("1"))
            {
                if (SdCardUtils.getAvailableSize() < 1.0D)
                    ToastUtils.showToast(listener.activity.mContext, listener.activity.getString(R.string.str_memory_not_enough));
                else
                    listener.activity.photoHelper.takePhoto();
            } else
                if (selectType.equals("2"))
                    listener.activity.photoHelper.pickFromAlbum();
    }
}
