/*
 * Opens ProfileViewActivity for a tapped match, passing its uid as a long extra.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class ULikeMatchItemClickListener implements AdapterView.OnItemClickListener {

    final FindULikeHistoryActivity activity;

    ULikeMatchItemClickListener(FindULikeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is treated as a header, so row n maps to matchList[n - 1]. A tap at position
        // 0 is clamped to the first match rather than ignored. If matchList is empty, get(0)
        // throws IndexOutOfBoundsException.
        int index = position - 1;
        if (index < 0) {
            index = 0;
        }
        ULikeUserinfoBean bean = activity.matchList.get(index);
        Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
        intent.putExtra("uid", bean.uid);
        activity.startActivity(intent);
    }
}
