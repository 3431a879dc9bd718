/*
 * Routes clicks on the signer screen. The title's left button goes back through the activity's
 * goBack, and a tap on the intro box raises the soft keyboard for signerEdit.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.StringUtils;

class ProfileSignerClickListener implements View.OnClickListener {
    final ProfileSignerActivity activity;

    ProfileSignerClickListener(ProfileSignerActivity outer) {
        activity = outer;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton:
                activity.goBack();
                break;
            case R.id.profileIntroBox:
                // The keyboard is shown for the activity's signerEdit, not for the tapped view v.
                StringUtils.showSoftInput(activity.mContext,(View)activity.signerEdit);
                break;
            default:
                break;
        }
    }
}
