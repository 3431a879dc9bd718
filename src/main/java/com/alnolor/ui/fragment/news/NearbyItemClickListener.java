/*
 * Opens ProfileViewActivity for the tapped nearby user in a list that has a header row, passing
 * the user's uid converted by StringUtils.parseUid as the uid extra.
 */
package com.alnolor.ui.fragment.news;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class NearbyItemClickListener implements AdapterView.OnItemClickListener {
    final NearbyMainFragment fragment;

    NearbyItemClickListener(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Subtracts the header row so that row 1 is users index 0; a tap on the header is clamped
        // to 0 and opens the first user.
        position -= 1; // 缺去头部元素
        if (position < 0) {
            position = 0;
        }

        NearbyUserInfoBean user = fragment.users.get(position);

        Intent intent = new Intent(fragment.context, ProfileViewActivity.class);
        intent.putExtra("uid", StringUtils.parseUid(user.uid));
        fragment.startActivity(intent);
    }
}
