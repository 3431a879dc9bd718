/*
 * Handles clicks on the select-friends page: back, the filter popup, confirming the selection,
 * going to add friends, and the three filter choices. Confirming needs at least one selected
 * friend. In mode 0 it creates a draft group first or saves members to the group being edited; in
 * other modes it returns the selection to the caller. The filters rebuild singleFriends or
 * oppositeSexFriends from allFriends, show them in the adapter, and pass the filter number 0, 1 or
 * 2 to the popup.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.text.format.DateFormat;
import android.view.View;

import com.alnolor.R;
import com.alnolor.config.ActionNames;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

/**
 * 选择好友 - 页面中文字的点击监听事件
 */
class SelectFriendsClickListener implements View.OnClickListener {
    final SelectFriendsActivity activity;

    SelectFriendsClickListener(SelectFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleLeftButton://返回
                activity.finish();
                break;
            case R.id.select_friends_btn_filter://过滤

                // The popup drops below the filter button, shifted 120 pixels to the left.
                activity.filterPopup.showAsDropDown(activity.filterButton, -120, 0);
                break;
            case R.id.select_friends_btn_ok://确定
                // An empty selection shows a toast and returns before any loading dialog opens.
                if (activity.selectedFriends.size() <= 0) {
                    ToastUtils.showToast(activity.mContext,
                            activity.getString(R.string.you_must_select_one_friend));
                    return;
                }
                DialogUtils.showLoading(activity.mContext, "加载中...");
                if (activity.selectMode == 0) {
                    // With no group under edit, a draft group is created first, titled with
                    // today's date as yyyy/MM/dd plus the draft suffix; the handler then stores
                    // the returned id and saves the members.
                    if (activity.editGroup == null) {

                        String date = DateFormat.format("yyyy/MM/dd",
                                System.currentTimeMillis()).toString() + "（草稿）";
                        ServerRequests.requestCode156(UserSession.currentUser.uid + "",
                                date, activity.handler, activity.mContext);

                    } else {
                        activity.saveGroupMembers();
                    }
                } else {
                    // Other modes close the loading dialog and return selectedFriends to the
                    // caller with result code 4097.
                    DialogUtils.dismissLoading();
                    Intent intent = new Intent();
                    intent.putExtra("friendsData", activity.selectedFriends);
                    activity.setResult(4097, intent);
                    activity.finish();
                }
                break;
            case R.id.select_friends_add_friends_button://添加好友
                Intent intent = new Intent(activity.mContext, AddFriendsActivity.class);
                activity.startActivity(intent);
                // The result code is set before finish so the caller can tell that the user went
                // on to add friends.
                activity.setResult(ActionNames.RESULT_ADD_FRIENDS);
                activity.finish();
                break;
            case R.id.filter_friends_btn_all:            //全部好友
                activity.adapter.updateList(activity.allFriends);
                activity.filterPopup.setType(0);
                activity.filterPopup.dismiss();
                break;
            case R.id.filter_friends_btn_single:        //单身
                // Each filter list is cleared and rebuilt from allFriends on every tap, so it
                // reflects the current full list.
                activity.singleFriends.clear();
                for (ManageFriendsBean friend : activity.allFriends) {
                    //过滤好友列表中的单身好友
                    if (friend.getMarriage() == 1) {
                        activity.singleFriends.add(friend);
                    }
                }
                activity.adapter.updateList(activity.singleFriends);
                activity.filterPopup.setType(1);
                activity.filterPopup.dismiss();
                break;
            case R.id.filter_friends_btn_opposite:        //异性
                activity.oppositeSexFriends.clear();
                for (ManageFriendsBean friend : activity.allFriends) {
                    //根据性别取出好友列表中的异性,有一些好友没有性别，需要过滤
                    if (friend.getSex() >= 0 && friend.getSex() != UserSession.currentUser.sex) {
                        activity.oppositeSexFriends.add(friend);
                    }
                }
                activity.adapter.updateList(activity.oppositeSexFriends);
                activity.filterPopup.setType(2);
                activity.filterPopup.dismiss();
                break;
        }
    }
}
