package com.alnolor.ui.dialog;

import android.widget.NumberPicker;

class ScrollPickerChangeListener implements NumberPicker.OnValueChangeListener {
    final ScrollPickerDialog dialog;

    ScrollPickerChangeListener(ScrollPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // A new year or month changes the number of days; a new province changes the city list.
        if (picker == dialog.provincePicker) {
            dialog.updateCities(null);
        } else {
            dialog.updateDays();
        }
    }
}
