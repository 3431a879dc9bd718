/*
 * Opens the profile of the friend tapped in the influence ranking list, looking the entry up in
 * the activity's current pageItems.
 */
package com.alnolor.ui.activity.center;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.InfluenceInfoBean;

class InfluenceItemClickListener implements AdapterView.OnItemClickListener {
    final ProfileInfluenceActivity activity;

    InfluenceItemClickListener(ProfileInfluenceActivity profileinfluenceactivity) {
        activity = profileinfluenceactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        Intent intent;
        InfluenceInfoBean influenceinfobean;
        // Positions are shifted down by 2 to index pageItems and clamped at 0, so positions 0 and
        // 1 both open the first entry, while position 5 opens entry 3.
        int index = position - 2;
        if (index < 0)
            index = 0;
        influenceinfobean = activity.pageItems.get(index);
        intent = new Intent(activity.mContext, ProfileViewActivity.class);
        intent.putExtra("uid", influenceinfobean.uid);
        activity.startActivity(intent);
    }
}
