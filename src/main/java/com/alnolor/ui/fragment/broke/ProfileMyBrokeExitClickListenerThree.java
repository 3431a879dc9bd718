/*
 * Posts an EventMessage2 whose EventBean holds only the profile_my_broke_list_renling id, then
 * finishes the hosting activity. Posting first means the event goes out while the fragment still
 * has its activity.
 */
package com.alnolor.ui.fragment.broke;

import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.EventBean;
import com.alnolor.event.EventBus;
import com.alnolor.event.message.EventMessage2;

class ProfileMyBrokeExitClickListenerThree implements View.OnClickListener {

    final ProfileMyBrokeFragment fragment;

    ProfileMyBrokeExitClickListenerThree(ProfileMyBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        EventBean bean = new EventBean();
        bean.setEventId(R.id.profile_my_broke_list_renling);
        EventBus.getInstance().post(new EventMessage2(bean));
        fragment.getActivity().finish();
    }
}
