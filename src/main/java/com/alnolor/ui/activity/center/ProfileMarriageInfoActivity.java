/*
 * Requests marriage info with requestCode242 and, depending on a state value, either lets
 * contentView be tapped or disables it and shows warmView. When a result for REQUEST_CODE_MARRIAGE
 * arrives with RESULT_CODE_SAVED, this screen finishes.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnolor.R;
import com.alnolor.api.ServerRequests;
import com.alnolor.ui.activity.CommTitleActivity;

public class ProfileMarriageInfoActivity extends CommTitleActivity {

    public static int REQUEST_CODE_MARRIAGE = 0x1000; //发起者的请求码

    /**
     * Result code that, together with REQUEST_CODE_MARRIAGE, makes onActivityResult close this
     * screen.
     */
    public static int RESULT_CODE_SAVED = 0x10001;

    private TextView contentView;
    private TextView warmView;

    @Override
    protected void handleTitleViews(TextView titleView, Button leftButton, Button rightButton) {
        leftButton.setText("返回");
        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected View setContentView() {
        return View.inflate(mContext, R.layout.activity_profile_marriage_info, null);
    }

    @Override
    protected void initViews() {
        contentView = (TextView) findViewById(R.id.profile_marriage_info_content);
        warmView = (TextView) findViewById(R.id.profile_marriage_warm);

        contentView.setOnClickListener(contentClickListener);

        // Loading is shown before requestCode242, whose reply goes to loadHandler.
        showLoading();
        ServerRequests.requestCode242(mContext, loadHandler);
        setSwipeBackEnable(true);
    }

    /**
     * State 0 disables contentView and shows warmView. State 1 enables contentView and hides
     * warmView with GONE, so it takes no space. Any other value leaves both views unchanged.
     */
    final void updateState(int state) {
        switch (state) {
            case 0:
                contentView.setEnabled(false);
                warmView.setVisibility(View.VISIBLE);
                break;
            case 1:
                contentView.setEnabled(true);
                warmView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    final Handler loadHandler = new MarriageInfoHandler(this);

    private final View.OnClickListener contentClickListener = new MarriageInfoClickListener(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_MARRIAGE) {
            if (resultCode == RESULT_CODE_SAVED) {  //收到保存结果时关闭本页面
                finish();
            }
        }
    }
}
