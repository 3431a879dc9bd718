/*
 * Key listener for the find screen's loading dialog. Any key event dismisses the dialog and is
 * consumed by returning true, and a back-key press also cancels the image loads tied to the
 * activity's context.
 */
package com.alnolor.ui.activity.find;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.alnolor.j_libs.managers.ImageLoaderManager;

class FindDialogKeyListener implements DialogInterface.OnKeyListener {

    final FindActivity a;

    FindDialogKeyListener(FindActivity act) {
        a = act;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            ImageLoaderManager.getInstance().cancelRequests(a.context);
        }
        dialogInterface.dismiss();
        return true;
    }

}
