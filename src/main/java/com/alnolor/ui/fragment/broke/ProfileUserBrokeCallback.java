/*
 * Network listener for ProfileUserBrokeFragment that turns each outcome into a message for its
 * handler under the request's what code. A result travels as obj. An error sends a null obj, which
 * the handler treats as nothing to add.
 */
package com.alnolor.ui.fragment.broke;

import java.util.HashMap;

import com.alnolor.j_libs.managers.ImageLoaderManager;

class ProfileUserBrokeCallback implements ImageLoaderManager.ResponseListener {
    final ProfileUserBrokeFragment fragment;

    ProfileUserBrokeCallback(ProfileUserBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int what, Object result) {
        fragment.handler.sendMessage(fragment.handler.obtainMessage(what, result));
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        // The error details in params are dropped; only the what code reaches the handler.
        fragment.handler.sendMessage(fragment.handler.obtainMessage(what));
    }
}
