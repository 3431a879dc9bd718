/*
 * Forwards loader results and errors to the activity's handler as messages with the same what
 * code, so every list update runs through WantContactHandler.
 */
package com.alnolor.ui.activity.broke;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class WantContactRequestListener implements ImageLoaderManager.ResponseListener {

    final ProfileWantContactListActivity activity;

    WantContactRequestListener(ProfileWantContactListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(int what, Object result) {
        activity.handler.sendMessage(activity.handler.obtainMessage(what, result));
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        // Errors carry no obj, which the handler treats like an empty page.
        activity.handler.sendMessage(activity.handler.obtainMessage(what));
    }

}
