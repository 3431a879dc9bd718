package com.alnolor.ui.activity.center;

import com.alnolor.ui.dialog.ScrollPickerDialog;

import java.util.List;

class LocationChooseListener implements ScrollPickerDialog.OnChooseListener {
    final ProfileFieldClickListener outer;

    LocationChooseListener(ProfileFieldClickListener profilefieldclicklistener) {
        outer = profilefieldclicklistener;
    }

    @Override
    public void onChoose(List<String> list) {
        // province and city, by name
        outer.activity.userInfo.province = list.get(0);
        outer.activity.userInfo.city = list.get(1);
        outer.activity.refreshViews();
    }
}
