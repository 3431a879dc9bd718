/*
 * Handles the nearby-users result, message 307, for NearbyMainFragment: page 1 replaces users and
 * later pages append, then the fragment redraws and the loading dialog closes.
 */
package com.alnolor.ui.fragment.news;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.NearbyUserInfoBean;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;

class NearbyMessageHandler extends Handler {
    final NearbyMainFragment fragment;

    NearbyMessageHandler(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 307:// 获取周边

                // Clearing happens before the null check, so a failed first page leaves the list
                // empty.
                if (fragment.page == 1) {
                    fragment.users.clear();
                }

                boolean noData = true;

                if (msg.obj != null) {
                    ArrayList<NearbyUserInfoBean> infos = (ArrayList<NearbyUserInfoBean>) msg.obj;

                    if (infos.size() > 0) {
                        noData = false;

                        fragment.users.addAll(infos);
                        // Page advances only on a non-empty result, so a failed or empty load asks
                        // for the same page next time, and noData tells refreshUsers that nothing
                        // was added.
                        fragment.page++; // 加载到数据才递增
                    }
                }

                fragment.refreshUsers(noData);

                DialogUtils.dismissLoading();

                break;
        }

    }
}
