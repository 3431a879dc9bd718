package com.alnolor.ui.activity;

import android.view.View;

/**
 * Default listener of the title bar's left button: closes the screen.
 */
class CommTitleBackListener implements View.OnClickListener {
    final CommTitleActivity activity;

    CommTitleBackListener(CommTitleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
