/*
 * Scrolls the supplement page's scroll view to a y offset equal to its visible height, moving the
 * content toward the bottom.
 */
package com.alnolor.ui.activity.login;

class ScrollToBottomRunnable implements Runnable {
    final SupplementActivity activity;

    ScrollToBottomRunnable(SupplementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, activity.scrollView.getHeight());
    }
}
