/*
 * Opens the report-creation screen and finishes the current activity, so backing out of the new
 * screen does not land here again.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.view.View;

import com.alnolor.ui.activity.broke.CreateBrokeTheNewsActivity;

class ProfileMyBrokeCreateClickListener implements View.OnClickListener {
    final ProfileMyBrokeFragment fragment;

    ProfileMyBrokeCreateClickListener(ProfileMyBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, CreateBrokeTheNewsActivity.class);
        // startActivity runs before finish(), while the fragment is still attached; after it
        // detaches, getActivity() returns null.
        fragment.startActivity(intent);
        fragment.getActivity().finish();
    }
}
