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
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent;
        InfluenceInfoBean influenceinfobean;
        // The list position is shifted by 2 to index pageItems. Positions 0 and 1 both clamp to
        // item 0, and position 5 opens item 3.
        int j = i - 2;
        if (j < 0)
            j = 0;
        influenceinfobean = (InfluenceInfoBean) activity.pageItems.get(j);
        intent = new Intent(activity.mContext, ProfileViewActivity.class);
        intent.putExtra("uid", influenceinfobean.uid);
        activity.startActivity(intent);
    }
}
