/*
 * Runs the delayed reload after a contacts upload, fetching recommended news without reading the
 * cache.
 */
package com.alnolor.ui.fragment.news;

class DelayedReloadTask implements Runnable {
    final ContactsUploadCallback owner;

    DelayedReloadTask(ContactsUploadCallback owner) {
        this.owner = owner;
    }


    @Override
    public void run() {
        owner.fragment.loadRecommendNews(false);
    }
}
