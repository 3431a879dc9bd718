/*
 * Handles replies on the indirect-friends screen: pages of friends from a pull-to-refresh load,
 * the list of filter tags, and the result of a friend request. Paging state is shared with
 * IndirectFriendsRefreshListener through a.resetList and a.friends. When resetList is set, the
 * next page replaces the list instead of extending it. An empty page disables pull-to-refresh, so
 * no further pages are requested until the mode is changed again.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.data.beans.FilterIndirectBeans;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.ToastUtils;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndirectFriendsHandler extends Handler {

    final FindIndirectFriendsActivity a;

    IndirectFriendsHandler(FindIndirectFriendsActivity act) {
        a = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 201:
                // A null payload only stops the refresh spinner. The list, resetList and the
                // loading dialog are left as they are.
                if (msg.obj == null) {
                    a.pullRefreshView.onRefreshComplete();
                    return;
                }
                // The list is cleared only once a page has arrived, so the old rows stay visible
                // until then. resetList is then turned off so later pages are appended.
                if (a.resetList) {
                    a.friends.clear();
                    a.friendsAdapter.setItems(a.friends);
                    a.resetList = false;
                }
                String data = msg.obj.toString();
                // An empty string or "[]" means there are no more results. The refresh mode
                // becomes DISABLED and a toast is shown.
                if (StringUtils.isEmpty(data) || data.equals("[]")) {
                    a.pullRefreshView.onRefreshComplete();
                    a.pullRefreshView.setMode(PullToRefreshBase.Mode.DISABLED);
                    ToastUtils.showToast(a.mContext, a.getString(R.string.no_more_friends));
                } else {
                    a.handleFriendsJson(data);
                    a.pullRefreshView.onRefreshComplete();
                }
                DialogUtils.dismissLoading();
                break;
            case 202:
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray(msg.obj.toString());
                    // An empty array leaves the current tags untouched. Otherwise the list is
                    // rebuilt, skipping any tag whose tid is missing or 0.
                    if (jsonArray.length() > 0) {
                        a.tagList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject o = jsonArray.optJSONObject(i);
                            FilterIndirectBeans bean = new FilterIndirectBeans();
                            bean.setTagId(o.optInt("tid", 0));
                            bean.setText(o.optString("title"));
                            bean.setSelected(false);
                            if (bean.getTagId() != 0) {
                                a.tagList.add(bean);
                            }
                        }
                        if(a.tagList.size()>0){
                            // The tags are put in random order on each load before the tag view is
                            // refreshed.
                            Collections.shuffle(a.tagList);
                        }
                        a.refreshTagList();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 185:
                DialogUtils.dismissLoading();
                HttpResponse response = (HttpResponse) msg.obj;
                // A response code of 1 means the request was sent. Any other code shows the
                // server's message in the failure toast.
                if (response.code == 1) {
                    ToastUtils.showToast(a.mContext, "好友申请已发送，等待对方接受");
                } else {
                    ToastUtils.showToast(a.mContext, "添加失败：" + response.message);
                }
                break;
        }
    }
}
