package com.alnolor.ui.activity.center;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.MarriageInfoBean;

class MarriageItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ProfileEditActivity activity;

    MarriageItemClickListener(ProfileEditActivity profileeditactivity) {
        activity = profileeditactivity;
    }

    /**
     * If position is outside marriageList, every entry is cleared and marriageStatus keeps its old
     * value.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        // mark only the clicked entry as selected
        for(int index = 0; index < activity.marriageList.size(); index++) {
            MarriageInfoBean marriageinfobean = activity.marriageList.get(index);
            if(index == position) {
                marriageinfobean.status = 1;
                // marriageStatus takes the clicked entry's id, not its position.
                activity.userInfo.marriageStatus = marriageinfobean.id;
            } else {
                marriageinfobean.status = 0;
            }
            activity.marriageList.set(index, marriageinfobean);
        }

        // Hands the updated list to the adapter and redraws, so exactly one entry shows as
        // selected.
        activity.marriageAdapter.setData(activity.marriageList);
        activity.marriageAdapter.notifyDataSetChanged();
    }
}
