package com.alnolor.ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.share.ShareManager;

class SharePlatformClickListener implements AdapterView.OnItemClickListener {
    final SharePopDialog dialog;

    SharePlatformClickListener(SharePopDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid follows SharePopDialog.PLATFORMS, so the position names the platform. The
        // outcome reaches the caller's listener.
        dialog.dismiss();
        ShareManager.getInstance().share(dialog.activity, SharePopDialog.PLATFORMS[position],
                dialog.params, dialog.callBack, false);
    }
}
