/*
 * Toggles a candidate's selection when its row is tapped and redraws the strip of selected
 * avatars. A selection is recorded both as the selectState flag on the candidateList entry and as
 * membership in selectedList, and the two are changed together. Selected and loved users together
 * are capped at 10.
 */
package com.alnolor.ui.activity.find;

import android.view.View;
import android.widget.AdapterView;

import com.alnolor.R;
import com.alnolor.data.beans.UnrequitedLoveFriendBean;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.ui.views.CircularImage;
import com.alnolor.utils.AvatarUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

class UnrequitedLoveItemClickListener implements AdapterView.OnItemClickListener {

    final UnrequitedLoveActivity activity;

    UnrequitedLoveItemClickListener(UnrequitedLoveActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's item id, not the row position, is the candidateList index. Header rows
        // (id -1) and ids at or past its size are ignored.
        int index = (int) parent.getAdapter().getItemId(position);
        if (index >= 0 && index < activity.candidateList.size()) {

            if (activity.candidateList.get(index).selectState) {
                activity.candidateList.get(index).selectState = false;
                activity.selectedList.remove(activity.candidateList.get(index));
            } else {
                // Only adding is capped; with 7 loved and 3 selected, 7 + 3 = 10 and the tap is
                // refused, while deselecting still works.
                if (activity.selectedList.size() + activity.lovedList.size() == 10) {
                    ToastUtils.showToast(activity.mContext, "最多暗恋10人哦");
                    return;
                }
                activity.candidateList.get(index).selectState = true;
                activity.selectedList.add(activity.candidateList.get(index));
            }

            // The strip is rebuilt from selectedList on every change, so its order follows the
            // order of selection.
            activity.selectedLayout.removeAllViews();
            for (UnrequitedLoveFriendBean.UserEntity user : activity.selectedList) {
                View selectedItem = View.inflate(activity.mContext, R.layout.select_friends_item,
                        null);
                CircularImage avatar = (CircularImage) selectedItem
                        .findViewById(R.id.select_friends_avatar_icn);
                int defaultImg = R.drawable.icon_avatar;
                // A gid of "100" keeps the generic avatar; otherwise the default depends on sex,
                // and that image serves as both the placeholder and the failure image.
                if (!user.gid.equals("100")) {
                    defaultImg = AvatarUtils.getDefaultAvatar(StringUtils.toInt(user.sex));
                }
                ImageLoaderManager.getInstance().displayImage(activity.mContext, user.avatar, avatar,
                        defaultImg, defaultImg);

                activity.selectedLayout.addView(selectedItem);
            }
            activity.adapter.notifyDataSetChanged();
        }
    }
}
