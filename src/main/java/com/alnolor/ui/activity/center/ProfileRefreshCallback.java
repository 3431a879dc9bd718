/*
 * Response listener that refreshes the profile screen after any reply, whatever its content, and
 * does nothing when the request fails.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

class ProfileRefreshCallback implements ImageLoaderManager.ResponseListener {
    final ProfileMainActivity activity;

    ProfileRefreshCallback(ProfileMainActivity profilemainactivity) {
        activity = profilemainactivity;
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
    }

    @Override
    public void onResponse(int type, Object obj) {
        activity.refreshProfile();
    }
}
