/*
 * Opens the same profile screen as the header-aware listener, but for an adapter view with no
 * header, so position is used directly as the index into fragment.users.
 */
package com.alnolor.ui.fragment.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class NearbyItemClickNoHeaderListener implements AdapterView.OnItemClickListener {
    final NearbyMainFragment fragment;

    NearbyItemClickNoHeaderListener(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        NearbyUserInfoBean user = fragment.users.get(position);

        Intent intent = new Intent(fragment.context, ProfileViewActivity.class);
        // The uid goes through StringUtils.parseUid, as in the header version, so both listeners
        // send the same extra.
        intent.putExtra("uid", StringUtils.parseUid(user.uid));
        fragment.startActivity(intent);
    }
}
