/*
 * Stores the height chosen in the scroll picker on the activity's user info, then refreshes the
 * views.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.ui.dialog.ScrollPickerDialog;
import com.alnolor.utils.StringUtils;

import java.util.List;

class HeightChooseListener implements ScrollPickerDialog.OnChooseListener {
    final ProfileFieldClickListener outer;

    HeightChooseListener(ProfileFieldClickListener profilefieldclicklistener) {
        outer = profilefieldclicklistener;
    }

    @Override
    public void onChoose(List<String> list) {
        // Only the first picker column is read, and its string becomes an int through
        // StringUtils.toInt.
        outer.activity.userInfo.height = StringUtils.toInt(list.get(0));
        outer.activity.refreshViews();
    }
}
