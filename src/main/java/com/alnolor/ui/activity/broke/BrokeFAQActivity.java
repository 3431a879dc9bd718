/*
 * Static FAQ screen for broke news: it shows the back button, sets the FAQ title and inflates
 * activity_broke_f_a_q, and initViews has nothing further to set up.
 */
package com.alnolor.ui.activity.broke;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.ui.activity.CommTitleActivity;

/**
 * 爆料FAQ
 */
public class BrokeFAQActivity extends CommTitleActivity {
    @Override
    protected void handleTitleViews(TextView titleTv, Button leftBt, Button rightBt) {
        leftBt.setVisibility(View.VISIBLE);
        titleTv.setText(R.string.str_broke_FAQ);
    }

    @Override
    protected View setContentView() {
        return View.inflate(this, R.layout.activity_broke_f_a_q, null);
    }

    @Override
    protected void initViews() {
    }
}
