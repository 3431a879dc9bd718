/*
 * Toggles a friend's selection when a list row is tapped, then redraws the selected-avatar strip
 * and the confirm button. The adapter item, the entry in allFriends with the same uid and
 * selectedFriends are kept in step, and each new pick is placed first.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;

/**
 * 选择好友列表项 点击监听
 */
class SelectFriendsItemClickListener implements AdapterView.OnItemClickListener {
    final SelectFriendsActivity activity;

    SelectFriendsItemClickListener(SelectFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // Header rows are subtracted so the position indexes the adapter; e.g. with one header,
        // row 5 is item 4.
        position = position - activity.friendsListView.getRefreshableView().getHeaderViewsCount();

        ManageFriendsBean item = (ManageFriendsBean) activity.adapter.getItem(position);
        //点击后，选中或者反选该好友
        if (item.isChecked()) {
            item.setChecked(false);
            // Removal matches by uid and stops at the first match, so only one entry is removed.
            for (int i = 0; i < activity.selectedFriends.size(); i++) {
                //当uid相同时，移除已选好友列表
                if (item.getUid().equals(activity.selectedFriends.get(i).getUid())) {
                    activity.selectedFriends.remove(i);
                    break;
                }
            }
        } else {
            item.setChecked(true);
            //将选中的好友加入已选好友列表
            activity.selectedFriends.add(0, item);//添加到第一项
        }

        activity.selectedAvatarLayout.removeAllViews();
        // The new check state is copied to the allFriends entry with the same uid, which the
        // filters rebuild their lists from.
        for (int i = 0; i < activity.allFriends.size(); i++) {

            if (activity.allFriends.get(i).getUid().equals(item.getUid())) {
                activity.allFriends.get(i).setChecked(item.isChecked());
                break;
            }
        }
        //更新已选头像
        for (int i = 0; i < activity.selectedFriends.size(); i++) {

            //添加点击人物头像的组件
            View headImg = View.inflate(activity.mContext, R.layout.select_friends_item, null);
            CircularImage img = (CircularImage) headImg.findViewById(R.id.select_friends_avatar_icn);

            ImageLoaderManager.getInstance().displayImage(activity.mContext,
                    activity.selectedFriends.get(i).getAvatar(), img, 0, 0);

            activity.selectedAvatarLayout.addView(headImg);
        }
        // The confirm button shows the count, e.g. 确定（3） for three friends, or the plain OK text
        // when none are selected.
        if (activity.selectedFriends.size() > 0) {
            activity.okButton.setText("确定（" + activity.selectedFriends.size() + "）");
        } else {
            activity.okButton.setText(R.string.dialog_btn_ok);
        }

        activity.adapter.notifyDataSetChanged();
    }
}
