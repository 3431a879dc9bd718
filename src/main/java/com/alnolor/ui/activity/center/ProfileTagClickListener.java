/*
 * Click listener bound to one tag bean. It hands the tap to the activity's onTagClick, so each tag
 * view needs its own instance.
 */
package com.alnolor.ui.activity.center;

import android.view.View;

import com.alnolor.data.beans.TagsInfoBean;

class ProfileTagClickListener implements View.OnClickListener {
    final ProfileTagsActivity activity;
    final TagsInfoBean bean;

    ProfileTagClickListener(ProfileTagsActivity outer, TagsInfoBean tag) {
        activity = outer;
        bean = tag;
    }

    @Override
    public void onClick(View v) {
        activity.onTagClick(bean);
    }
}
