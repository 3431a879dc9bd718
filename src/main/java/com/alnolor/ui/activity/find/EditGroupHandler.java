/*
 * Processes server replies for the group editor on the main thread, keyed by msg.what: loading the
 * member list, removing one member, opening the friend picker, and finishing after the group is
 * saved. Each branch dismisses the loading dialog first and then works on the activity's members
 * list and memberCount. memberCount is derived as members.size() - 2, so two entries of the list
 * are not counted as members. Any branch that changes the list recomputes the count this way.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.alnolor.R;
import com.alnolor.data.beans.ManageFriendsBean;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.JsonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

class EditGroupHandler extends Handler {

    final EditFriendsGroupActivity a;

    EditGroupHandler(EditFriendsGroupActivity act) {
        a = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 158:
                DialogUtils.dismissLoading();
                JSONObject jsonObject;
                try {
                    // The reply is a JSON object whose values are user objects. The keys are only
                    // used to look those users up, so member order comes from the later sort, not
                    // from the JSON.
                    jsonObject = new JSONObject(msg.obj.toString());
                    Iterator ite = jsonObject.keys();
                    while (ite.hasNext()) {

                        String key = ite.next().toString();
                        JSONObject user = JsonUtils.getJsonObject(jsonObject, key);

                        ManageFriendsBean bean = new ManageFriendsBean();
                        String uid = JsonUtils.getString(user, "uid");
                        int sex = user.optInt("sex");
                        String nick = JsonUtils.getString(user, "nick");
                        int marriage = user.optInt("marriage");

                        JSONObject avatarObject = JsonUtils.getJsonObject(user, "avatars");
                        String iconUrl = JsonUtils.getString(avatarObject, "200");
                        int nums = user.optInt("mutualnums");

                        // Every parsed user starts unchecked, registered and with data type 0,
                        // which GroupMemberItemClickListener treats as a removable member row.
                        bean.setDataType(0);
                        bean.setAvatar(iconUrl);
                        bean.setChecked(false);
                        bean.setHasRegistered(true);
                        bean.setName(nick);
                        bean.setUid(uid);
                        bean.setMutualFriendsCount(nums);
                        bean.setSex(sex);
                        bean.setMarriage(marriage);

                        // The sort letter is the upper-cased first pinyin character of the
                        // nickname when it is A to Z, and "#" otherwise. An empty nickname, or one
                        // whose pinyin starts with a digit, gets "#".
                        if (StringUtils.isEmpty(nick)) {
                            bean.setSortLetter("#");
                        } else {
                            String pinyin = a.pinyinHelper.toPinyin(nick).substring(0, 1).toUpperCase();
                            if (pinyin.matches("[A-Z]")) {
                                bean.setSortLetter(pinyin.toUpperCase());
                            } else {
                                bean.setSortLetter("#");
                            }
                        }
                        bean.setSex(sex);
                        // Users are appended to whatever members already holds, because the list
                        // is not cleared in this branch.
                        a.members.add(bean);
                    }
                    // Sorting runs before addActionItems and before the adapter is told to
                    // refresh.
                    Collections.sort(a.members, a.sortComparator);
                    a.addActionItems();
                    a.memberAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 161:
                DialogUtils.dismissLoading();
                // clickedPosition was stored by GroupMemberItemClickListener when the removal was
                // requested.
                a.members.remove(a.clickedPosition);
                if (a.members.size() > 2) {
                    // With 5 entries memberCount becomes 3, and 2 or fewer entries give 0.
                    a.memberCount = a.members.size() - 2;
                } else {
                    a.memberCount = 0;
                }
                a.countView.setText(a.getString(R.string.str_member) + " (" + a.memberCount + ")");
                a.memberAdapter.notifyDataSetChanged();
                break;
            case 162:
                DialogUtils.dismissLoading();
                // Collects the uid of every entry in members and passes the uids with the group id
                // to SelectFriendsActivity, which is started for a result with request code 100.
                ArrayList<String> selected = new ArrayList<String>();
                for (ManageFriendsBean bean : a.members) {
                    selected.add(bean.getUid());
                }
                Intent gIntent = new Intent(a.mContext, SelectFriendsActivity.class);
                gIntent.putStringArrayListExtra("has_select_data", selected);
                gIntent.putExtra("group_id", a.groupId);
                a.startActivityForResult(gIntent, 100);
                break;
            case 168:
                DialogUtils.dismissLoading();
                // The group name is copied from the input only after the server reply. The group
                // is then stored locally before the screen closes.
                a.groupName = a.groupNameInput.getText().toString();
                if (a.members.size() > 2) {
                    a.memberCount = a.members.size() - 2;
                } else {
                    a.memberCount = 0;
                }
                a.saveGroupLocal();
                a.finish();
                break;
        }
    }
}
