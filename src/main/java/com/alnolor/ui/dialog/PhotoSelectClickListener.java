package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;

class PhotoSelectClickListener implements View.OnClickListener {
    final PhotoSelectDialog dialog;

    PhotoSelectClickListener(PhotoSelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes first, so the camera or album screen opens over the caller.
        dialog.dismiss();
        switch (v.getId()) {
            case R.id.dialog_photo_select_camera:
                if (dialog.callBack != null) dialog.callBack.onCallBack("1", null, null);
                break;
            case R.id.dialog_photo_select_album:
                if (dialog.callBack != null) dialog.callBack.onCallBack("2", null, null);
                break;
            default:
                break;
        }
    }
}
