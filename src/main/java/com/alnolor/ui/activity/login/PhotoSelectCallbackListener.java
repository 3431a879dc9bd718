/*
 * Acts on the choice made in the photo select dialog for the supplement page's avatar. Without an
 * SD card it only shows a toast. Value "1" takes a photo when SdCardUtils reports enough free
 * space, and value "2" opens the album; both go through the activity's photoHelper. Any other
 * value does nothing.
 */
package com.alnolor.ui.activity.login;

import com.alnolor.R;
import com.alnolor.j_libs.utils.SdCardUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

class PhotoSelectCallbackListener implements DialogUtils.DialogCallback {
    final SupplementClickListener clickListener;

    PhotoSelectCallbackListener(SupplementClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onCallBack(String value, String code, String other) {

        // 检查存储卡
        if (!SdCardUtils.hasSdCard()) {
            ToastUtils.showToast(clickListener.activity.mContext,
                    clickListener.activity.getString(R.string.str_not_install_sd_card));
        } else {

            // code and other are not read; only value picks the action.
            if (value.equals("1")) {// 拍照

                // 检查剩余空间
                if (SdCardUtils.getAvailableSize() < 1) {
                    ToastUtils.showToast(clickListener.activity.mContext,
                            clickListener.activity.getString(R.string.str_memory_not_enough));
                } else {
                    clickListener.activity.photoHelper.takePhoto();
                }

            } else if (value.equals("2")) {// 相册
                clickListener.activity.photoHelper.pickFromAlbum();
            }
        }
    }
}
