/*
 * A long press on a group row opens a delete confirmation. The pressed position is carried into
 * FriendsGroupDeleteCallback, which sends the delete request.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.utils.DialogUtils;

class FriendsGroupItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final FriendsGroupActivity activity;

    FriendsGroupItemLongClickListener(FriendsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        DialogUtils.showConfirmDialog(activity.mContext, "删除分组", "确定删除分组?",
                new FriendsGroupDeleteCallback(this, position));
        // Returning true consumes the long press, so a normal item click does not also fire.
        return true;
    }
}
