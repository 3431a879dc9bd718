/*
 * Routes clicks from the title bar of the create screen: the left button goes back, the right one
 * asks the activity's fragment to publish, and the centre text opens BrokeFAQActivity.
 */
package com.alnolor.ui.activity.broke;

import android.content.Intent;
import android.view.View;

import com.alnolor.R;

class BrokeTitleClickListener implements android.view.View.OnClickListener {
    final CreateBrokeTheNewsActivity activity;

    BrokeTitleClickListener(CreateBrokeTheNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Views with any other id reach default and are ignored, so one listener can serve every
        // title view.
        switch (view.getId()) {
            case R.id.titleLeftButton:
                activity.onBackPressed();
                break;
            case R.id.titleRightButton:
                this.activity.fragment.publish();
                break;
            case R.id.titleCenter:{
                Intent intent=new Intent(activity.mContext, BrokeFAQActivity.class);
                activity.startActivity(intent);
            }
                break;
            default:
                break;
        }
    }
}
