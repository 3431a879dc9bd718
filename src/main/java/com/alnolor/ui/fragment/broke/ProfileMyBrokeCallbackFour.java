package com.alnolor.ui.fragment.broke;

import java.util.HashMap;

import com.alnolor.j_libs.managers.ImageLoaderManager;

/**
 * Passes request results to the fragment's handler. Success puts the payload in obj. An error
 * sends the same what with a null obj.
 */
class ProfileMyBrokeCallbackFour implements ImageLoaderManager.ResponseListener {
    final ProfileMyBrokeFragment fragment;

    ProfileMyBrokeCallbackFour(ProfileMyBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int i, Object o) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(i, o));
    }

    @Override
    public void onError(int i, HashMap<String, Object> hashMap) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(i));
    }
}
