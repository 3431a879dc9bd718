package com.alnolor.ui.adapter;

/**
 * Runs on the UI thread after the QR image was copied: opens the photo viewer.
 */
class QrCodeViewTask implements Runnable {
    final QrCodeSaveTask task;

    QrCodeViewTask(QrCodeSaveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.parent.holder.outer.context.startActivity(task.intent);
    }
}
