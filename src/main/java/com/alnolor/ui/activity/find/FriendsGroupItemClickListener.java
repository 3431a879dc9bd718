/*
 * Opens EditFriendsGroupActivity for the tapped group, passing its FriendsGroupBean under the
 * extra key "form". This requires the bean to be Serializable or Parcelable. The position indexes
 * groups directly, with no header offset.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.FriendsGroupBean;

class FriendsGroupItemClickListener implements AdapterView.OnItemClickListener {

    final FriendsGroupActivity activity;

    FriendsGroupItemClickListener(FriendsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendsGroupBean bean = activity.groups.get(position);
        Intent intent = new Intent(activity.mContext, EditFriendsGroupActivity.class);
        intent.putExtra("form", bean);
        activity.startActivity(intent);
    }
}
