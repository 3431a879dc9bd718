// Stand-in for the Umeng app-update SDK (com.umeng.update), which is not available to this build:
// reports "no update" to a listener.
package com.umeng.update;

class NoUpdateReport implements Runnable {
    final UmengUpdateListener listener;

    NoUpdateReport(UmengUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onUpdateReturned(UpdateStatus.No, null);
    }
}
