/*
 * Opens LoginActivity from the supplement page and finishes the supplement page, so it is taken
 * off the back stack.
 */
package com.alnolor.ui.activity.login;

import android.content.Intent;

class GoToLoginRunnable implements Runnable {
    final SupplementActivity activity;

    GoToLoginRunnable(SupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.mContext, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
