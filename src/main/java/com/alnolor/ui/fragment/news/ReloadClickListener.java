/*
 * On click, calls NewsMainFragment.showUploadContacts(false), the same call that handler message
 * 65538 makes.
 */
package com.alnolor.ui.fragment.news;

import android.view.View;

class ReloadClickListener implements View.OnClickListener {
    final NewsMainFragment fragment;

    ReloadClickListener(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showUploadContacts(false);
    }
}
