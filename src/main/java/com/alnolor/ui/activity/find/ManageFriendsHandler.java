/*
 * Applies server replies to the friends management screen. Case 157 shows the group count. Case
 * 166 shows the friend count and decides the screen's shape. Case 162 delivers a page of friends,
 * appended or, after a reset, replacing the list. Case 234 removes one friend by uid. With
 * friends, case 166 requests the first page. With none and arg1 equal to 1, it requests the count
 * again with third argument 0. With none otherwise, it clears the cache and replaces this screen
 * with NoFriendsActivity.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.alnolor.R;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import org.json.JSONArray;
import org.json.JSONException;

class ManageFriendsHandler extends Handler {

    final ManageFriendsActivity activity;

    ManageFriendsHandler(ManageFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 157:
                String json = (String) msg.obj;
                try {
                    // Unparseable JSON is only logged, leaving the previous group-count text on
                    // screen.
                    JSONArray arr = new JSONArray(json);
                    if (arr.length() > 0) {
                        // For example, 3 groups shows "（3）", and an empty array clears the text.
                        activity.groupCountText.setText("（" + arr.length() + "）");
                    } else {
                        activity.groupCountText.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 166:
                int ct = StringUtils.toInt(msg.obj.toString());
                activity.countText.setText("共" + ct + "个好友");
                if (ct > 0) {
                    // An arg1 of 1 shows the filter bar, sort bar and count. Any other value hides
                    // them, but the list is still requested.
                    if (msg.arg1 == 1) {
                        activity.filterBar.setVisibility(View.VISIBLE);
                        activity.sortBar.setVisibility(View.VISIBLE);
                        activity.countText.setVisibility(View.VISIBLE);
                    } else {
                        activity.filterBar.setVisibility(View.GONE);
                        activity.sortBar.setVisibility(View.GONE);
                        activity.countText.setVisibility(View.GONE);
                    }
                    // 好友数量大于0
                    // 好友列表
                    ServerRequests.requestCode162Flagged(UserSession.accountInfo.uid + "", activity.handler, activity.mContext, 0, activity.sortOrder, activity.pageSize, activity.groupId, false);
                } else if (msg.arg1 == 1) {
                    // 好友数量等于0的情况
                    ServerRequests.requestCode166(UserSession.accountInfo.uid + "", 1, 0, activity.handler, activity.mContext);
                } else {
                    // 首先清除好友数据
                    PreferenceUtils.saveFriendsJson("");
                    // 好友数量等于0的情况
                    Intent intent = new Intent(activity.mContext, NoFriendsActivity.class);
                    intent.putExtra("type", 1);
                    activity.startActivity(intent);
                    activity.finish();
                }
                break;
            case 162:
                json = msg.obj.toString();
                // hasLoaded is set on every page reply, including empty ones.
                activity.hasLoaded = true;
                // After a reset the old rows are cleared before the new page is applied, so a
                // refresh replaces rather than appends. Clearing isReset makes later pages append.
                if (activity.isReset) {
                    activity.friends.clear();
                    activity.adapter.setItems(activity.friends);
                    activity.isReset = false;
                }
                // An empty body or "[]" means there are no more rows. Pulling is disabled and a
                // toast is shown.
                if (StringUtils.isEmpty(json) || json.equals("[]")) {
                    activity.refreshList.onRefreshComplete();
                    activity.refreshList.setMode(PullToRefreshBase.Mode.DISABLED);
                    ToastUtils.showToast(activity.mContext, activity.getString(R.string.no_more_friends));
                } else {
                    activity.loadFriends(json);
                    activity.refreshList.onRefreshComplete();
                }
                // Loading is dismissed for every page reply. This also closes the dialog opened by
                // a filter change in ManageFriendsClickListener.
                DialogUtils.dismissLoading();
                break;
            case 234:
                // String.valueOf turns a null obj into "null", which then matches only a friend
                // whose uid is that text.
                String uid = String.valueOf(msg.obj);
                // Only the first friend with a matching uid is removed. The adapter is updated
                // separately by uid.
                for (int i = 0; i < activity.friends.size(); i++) {
                    if (activity.friends.get(i).getUid().equals(uid)) {
                        activity.friends.remove(i);
                        break;
                    }
                }
                activity.adapter.removeByUid(uid);
                // The shown count comes from the saved friend count, not friends.size(). It
                // changes only if that saved value was already updated.
                int friends = PreferenceUtils.getFriendCount();
                activity.countText.setText("共" + friends + "个好友");
                DialogUtils.dismissLoading();
                break;
            default:
                // 暂时什么都不作
                break;
        }
    }
}
