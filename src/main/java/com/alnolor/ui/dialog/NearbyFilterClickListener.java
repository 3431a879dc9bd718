/*
 * Handles clicks from the nearby-filter dialog. A sex or distance choice updates the dialog's
 * checked button and its searchInfo, then stores both the clicked view id and the resulting value
 * through UserSession. Cancel reports the current searchInfo through the dialog's callback with
 * code 1, OK with code 0, and both then dismiss the dialog.
 */
package com.alnolor.ui.dialog;

import android.view.View;

import com.alnolor.R;
import com.alnolor.utils.UserSession;

class NearbyFilterClickListener implements View.OnClickListener {
    final NearbyFilterDialog dialog;

    NearbyFilterClickListener(NearbyFilterDialog nearbyFilterDialog) {
        dialog = nearbyFilterDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点选性别
            case R.id.dialogNearbySex1:
            case R.id.dialogNearbySex2:
            case R.id.dialogNearbySex0:
                // The dialog call must come first, since it writes searchInfo.sex; the value
                // stored two lines below is then the one just chosen. The view id is what
                // initViews reads back to restore the selection.
                dialog.setSexRadioCheck(v.getId());
                UserSession.putInt(NearbyFilterDialog.keySex, v.getId());
                UserSession.putInt(NearbyFilterDialog.valSex, dialog.searchInfo.sex);
                break;

            // 点选距离
            case R.id.dialogNearbyDistance2:
            case R.id.dialogNearbyDistance3:
            case R.id.dialogNearbyDistance4:
            case R.id.dialogNearbyDistance5:
            case R.id.dialogNearbyDistance6:
                dialog.setDistanceRadioCheck(v.getId());
                UserSession.putInt(NearbyFilterDialog.keyDistance, v.getId());
                UserSession.putInt(NearbyFilterDialog.valDistance, dialog.searchInfo.distance);
                break;

            // 取消按钮
            case R.id.dialogNearbyCancel:
                // Cancel still passes searchInfo, which already holds any choice made while the
                // dialog was open, because each radio click updates it at once. callBack must have
                // been set through setCallBack before this click.
                dialog.callBack.onOptionSelected(1, dialog.searchInfo);
                dialog.dismiss();
                break;

            // 确定按钮
            case R.id.dialogNearbyOk:
                dialog.callBack.onOptionSelected(0, dialog.searchInfo);
                dialog.dismiss();
                break;
            default:
                break;
        }
    }
}
