/*
 * Opens ProfileViewActivity with the uid of the tapped entry in myLikeList.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.ULikeUserinfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class ULikeSentItemClickListener implements AdapterView.OnItemClickListener {

    final FindULikeHistoryActivity activity;

    ULikeSentItemClickListener(FindULikeHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // For example, position 2 reads myLikeList[1]. Position 0 is clamped to index 0 and so
        // opens the first entry. A tap while myLikeList is empty throws IndexOutOfBoundsException.
        int index = position - 1;
        if (index < 0) {
            index = 0;
        }
        ULikeUserinfoBean bean = activity.myLikeList.get(index);
        Intent intent = new Intent(activity.mContext, ProfileViewActivity.class);
        intent.putExtra("uid", bean.uid);
        activity.startActivity(intent);
    }
}
