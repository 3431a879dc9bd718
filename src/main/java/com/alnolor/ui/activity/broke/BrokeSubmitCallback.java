/*
 * Handles a dialog's choice by opening the camera or the gallery through the creating activity's
 * photo picker.
 */
package com.alnolor.ui.activity.broke;

import com.alnolor.utils.DialogUtils;

class BrokeSubmitCallback implements DialogUtils.DialogCallback {
    final CreateBrokeTheNewsActivity activity;

    BrokeSubmitCallback(CreateBrokeTheNewsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onCallBack(String name, String outText, String type) {
        // The timestamp is set before either branch, so any other name still updates it but opens
        // nothing.
        activity.photoPicker.setTimestamp(System.currentTimeMillis() + "");
        if (name.equals("1")) activity.photoPicker.openCamera();
        else if (name.equals("2")) activity.photoPicker.openGallery();
    }
}
