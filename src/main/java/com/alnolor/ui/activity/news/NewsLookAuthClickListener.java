package com.alnolor.ui.activity.news;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.R;
import com.alnolor.data.beans.FriendsGroupBean;
import com.alnolor.utils.ToastUtils;

/**
 * 选所有人(1)或部分可见(3)，勾选分组；完成时部分可见至少要选一个分组
 */
class NewsLookAuthClickListener implements View.OnClickListener, AdapterView.OnItemClickListener {

    final NewsLookAuthActivity activity;

    NewsLookAuthClickListener(NewsLookAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lookAuthAll:
                activity.authData.lookAuthType = 1;
                activity.refreshType();
                break;
            case R.id.lookAuthOnly:
                activity.authData.lookAuthType = 3;
                activity.refreshType();
                break;
            case R.id.titleRightButton:
                activity.authData.lookAuth.clear();
                if (activity.authData.lookAuthType != 1) {
                    for (FriendsGroupBean group : activity.groups) {
                        if (group.getIsChecked() == 1) {
                            activity.authData.lookAuth.add(group.getGroupId());
                        }
                    }
                    if (activity.authData.lookAuth.isEmpty()) {
                        ToastUtils.showToast(activity.mContext, "请选择可以看的分组");
                        return;
                    }
                }
                Intent data = new Intent();
                data.putExtra("authData", activity.authData);
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FriendsGroupBean group = activity.groups.get(position);
        group.setIsChecked(group.getIsChecked() == 1 ? 0 : 1);
        activity.groupsAdapter.notifyDataSetChanged();
    }
}
