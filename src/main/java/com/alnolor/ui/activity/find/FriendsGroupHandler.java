/*
 * Applies server replies to the friend-group screen, keyed by msg.what. Case 157 passes the groups
 * JSON to the activity. Case 159 completes a delete by dropping selectedPosition from the
 * in-memory list and the cached JSON. Case 166 carries the friend count: it either opens the
 * no-friends screen or makes sure friend data exists. Case 162 opens the friend picker for a
 * result. FriendsGroupClickListener starts this create-group flow.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.config.ActionNames;
import com.alnolor.utils.UserSession;
import com.alnolor.api.ServerRequests;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.PreferenceUtils;
import com.alnolor.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;

class FriendsGroupHandler extends Handler {

    final FriendsGroupActivity activity;

    FriendsGroupHandler(FriendsGroupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 157:
                DialogUtils.dismissLoading();
                String json = (String) msg.obj;
                activity.applyGroupsJson(json);
                break;
            case 159:
                DialogUtils.dismissLoading();
                // A negative selectedPosition skips all of this work, including the adapter
                // refresh and the empty-state update.
                if (activity.selectedPosition >= 0) {
                    activity.groups.remove(activity.selectedPosition);
                    String result = PreferenceUtils.getGroupsJson();
                    try {
                        JSONArray arr = new JSONArray(result);
                        // The cached array is rewritten only when it is long enough to contain the
                        // index. For example, with 3 cached entries and selectedPosition 1,
                        // entries 0 and 2 are kept in order and saved. A shorter cache is left
                        // unchanged.
                        if (arr.length() > activity.selectedPosition) {
                            JSONArray remaining = new JSONArray();
                            for (int i = 0; i < arr.length(); i++) {
                                if (i != activity.selectedPosition) {
                                    remaining.put(arr.get(i));
                                }
                            }
                            PreferenceUtils.saveGroupsJson(remaining.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    activity.groupAdapter.notifyDataSetChanged();
                    activity.updateEmptyState();
                }
                break;
            case 162:
                DialogUtils.dismissLoading();
                // 好友列表已就绪，进入选择好友
                Intent i = new Intent(activity.mContext, SelectFriendsActivity.class);
                activity.startActivityForResult(i, ActionNames.SELECT_FRIENDS_REQUEST);
                break;
            case 166:
                // The count is read through toString, so msg.obj must be non-null.
                int ct = StringUtils.toInt(msg.obj.toString());
                // A zero or negative count clears the cached friends JSON before opening
                // NoFriendsActivity. The loading dialog is dismissed only on this path; otherwise
                // it stays up until case 162.
                if (ct <= 0) {
                    DialogUtils.dismissLoading();
                    // 首先清除好友数据
                    PreferenceUtils.saveFriendsJson("");

                    Intent intent = new Intent(activity.mContext, NoFriendsActivity.class);
                    activity.startActivity(intent);

                } else {
                    // 本地没有好友数据时先请求好友数据
                    if (StringUtils.isEmpty(PreferenceUtils.getFriendsJson())) {
                        ServerRequests.requestCode162Flagged(UserSession.accountInfo.uid + "", activity.handler, activity.mContext, 0, 2, 0, ct, true);
                    } else {
                        activity.handler.sendEmptyMessage(162);
                    }

                    // The count is saved within this same handleMessage call, so it is stored
                    // before the posted 162 message is handled.
                    PreferenceUtils.saveFriendCount(ct);
                }
                break;
        }
    }
}
