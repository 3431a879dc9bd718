/*
 * Long-press handler for the tag record list. It maps the row position to a tagRecords entry and
 * opens a confirm dialog whose ProfileTagDeleteCallback deletes that entry.
 */
package com.alnolor.ui.activity.center;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.utils.DialogUtils;

class ProfileTagLongClickListener implements AdapterView.OnItemLongClickListener {
    final ProfileTagsActivity activity;

    ProfileTagLongClickListener(ProfileTagsActivity outer) {
        activity = outer;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // the list has a header, so positions start at 1
        final TagsInfoBean bean = activity.tagRecords.get(position-1);
        DialogUtils.showConfirmDialog(activity.mContext,"\u5220\u9664\u6807\u7b7e","\u786e\u8ba4\u5220\u9664\u8be5\u6761\u6807\u7b7e\u8bb0\u5f55\uff1f", new ProfileTagDeleteCallback(this,bean));
        // Returning false leaves the long press unconsumed, so the list may also deliver it as an
        // item click.
        return false;
    }
}
