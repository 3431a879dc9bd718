/*
 * Applies a birthday picked in the scroll picker to the activity's user info. It then derives the
 * age and constellation from that date and refreshes the views.
 */
package com.alnolor.ui.activity.center;

import com.alnolor.ui.dialog.ScrollPickerDialog;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;

import java.util.List;

class BirthdayChooseListener implements ScrollPickerDialog.OnChooseListener {
    final ProfileFieldClickListener outer;

    BirthdayChooseListener(ProfileFieldClickListener profilefieldclicklistener) {
        outer = profilefieldclicklistener;
    }

    @Override
    public void onChoose(List<String> list) {
        // The list is read as year, month and day, the order in which ProfileFieldClickListener
        // passes the picker's defaults. Each part is converted with StringUtils.toInt.
        outer.activity.userInfo.birthYear = StringUtils.toInt(list.get(0));
        outer.activity.userInfo.birthMonth = StringUtils.toInt(list.get(1));
        outer.activity.userInfo.birthDay = StringUtils.toInt(list.get(2));
        // Age and constellation are recomputed from the new date in the same call. The formatted
        // strings serve only as inputs to AvatarUtils.
        String birthday = AvatarUtils.formatBirthday(outer.activity.userInfo.birthYear, outer.activity.userInfo.birthMonth, outer.activity.userInfo.birthDay);
        outer.activity.userInfo.age = AvatarUtils.getAge(birthday);
        String monthDay = AvatarUtils.formatMonthDay(outer.activity.userInfo.birthMonth, outer.activity.userInfo.birthDay);
        outer.activity.userInfo.constellation = AvatarUtils.getConstellation(monthDay);
        outer.activity.refreshViews();
    }
}
