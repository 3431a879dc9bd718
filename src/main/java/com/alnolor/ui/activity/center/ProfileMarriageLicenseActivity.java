/*
 * Shows a screen titled for uploading a marriage certificate photo, with the back button visible.
 */
package com.alnolor.ui.activity.center;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;

public class ProfileMarriageLicenseActivity extends CommTitleActivity {
    @Override
    protected void handleTitleViews(TextView titleView, Button leftButton, Button rightButton) {
        titleView.setText("上传结婚证照片");
        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_marriage_license, null);
    }

    /**
     * Left empty, so the inflated layout is shown with no listeners or data attached.
     */
    @Override
    protected void initViews() {

    }
}
