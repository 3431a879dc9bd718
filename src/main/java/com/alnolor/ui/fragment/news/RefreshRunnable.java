/*
 * A Runnable form of showUploadContacts(true) on NewsMainFragment; ReloadClickListener makes the
 * same call with false.
 */
package com.alnolor.ui.fragment.news;

class RefreshRunnable implements Runnable {
    final NewsMainFragment fragment;

    RefreshRunnable(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.showUploadContacts(true);
    }
}
