/*
 * Runs after the introduction text has been laid out: it refreshes the photo arrows, then
 * collapses the text to 5 lines with a show-all button when it runs longer.
 */
package com.alnolor.ui.fragment.broke;

import android.view.View;

import com.alnolor.R;

class LineLimitRunnable implements Runnable {
    final BrokeNewsDetailFragment fragment;

    LineLimitRunnable(BrokeNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updatePhotoArrows();
        // The line count is read here because TextView reports 0 lines before layout; more than 5
        // lines clears loaded.
        fragment.introduceLineCount = fragment.introduceText.getLineCount();
        if (fragment.introduceLineCount > 5) {
            fragment.loaded = false;
            fragment.introduceText.setMaxLines(5);
            fragment.btnShowAll.setVisibility(View.VISIBLE);
            fragment.btnShowAll.setText(R.string.show_all);
        } else
            fragment.btnShowAll.setVisibility(View.GONE);
    }
}
