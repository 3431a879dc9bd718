/*
 * Receives Sina Weibo results for the add-friends screen. An action whose low 16 bits equal 123
 * carries the friend list: each user becomes a bean holding a nick and an avatar, and the list
 * opens SinaWeiboFriendListActivity or, when it is empty, clears the stored account. Any other
 * completed action counts as authorization, which saves the account and sends the platform back
 * through the activity's handler. Errors post a toast that applies the same 123 test to choose its
 * message.
 */
package com.alnolor.ui.activity.find;

import android.content.Intent;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.alnolor.R;
import com.alnolor.data.beans.OpenPlatformBeans;
import com.alnolor.utils.DialogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class SinaWeiboListener implements PlatformActionListener {

    final AddFriendsActivity activity;

    SinaWeiboListener(AddFriendsActivity a) {
        activity = a;
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        DialogUtils.dismissDialog();
        activity.handler.post(new WeiboErrorToast(this, action));
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
        DialogUtils.dismissDialog();
        if (platform.getName().equals(SinaWeibo.NAME)) {
            // Masking keeps only the low 16 bits, so the upper bits do not matter; for example,
            // 0x1007B & 0xffff is 0x7B, which is 123.
            if ((action & 0xffff) == 123) {
                ArrayList<HashMap<String, Object>> al = (ArrayList<HashMap<String, Object>>) hashMap.get("users");
                ArrayList<OpenPlatformBeans> friends = new ArrayList<OpenPlatformBeans>();
                OpenPlatformBeans bean;
                JSONObject jsonObject_ids = new JSONObject();
                String userId;
                String userNick;
                String avatar;
                // String.valueOf turns a missing key into the text "null" instead of failing, so
                // absent fields still produce a bean.
                for (HashMap<String, Object> hm : al) {
                    bean = new OpenPlatformBeans();
                    userNick = String.valueOf(hm.get("name"));
                    avatar = String.valueOf(hm.get("avatar_large"));
                    userId = String.valueOf(hm.get("id"));
                    try {
                        jsonObject_ids.put(userId, userNick);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    bean.setUserNick(userNick);
                    bean.setUserIcon(avatar);
                    friends.add(bean);
                }
                if (friends.size() <= 0) { //没有好友
                    // Posted to the handler, so the account removal and the toast run on the
                    // handler's thread.
                    activity.handler.post(new ClearSinaAccountRunnable(this, platform));
                } else {
                    Intent intent = new Intent(activity.context, SinaWeiboFriendListActivity.class);
                    intent.putExtra("sinaWeiboFriends", friends);
                    activity.startActivity(intent);
                }

            } else {
                activity.savePlatformAccount(platform);
                Message msg_AddfriendsActivity = new Message();
                msg_AddfriendsActivity.what = R.id.third_platform_is_valid;
                msg_AddfriendsActivity.obj = platform;
                // The handler's third_platform_is_valid case then sends Weibo on to the friend
                // fetch.
                activity.handler.sendMessage(msg_AddfriendsActivity);
            }
        }
    }

    @Override
    public void onCancel(Platform platform, int action) {
        DialogUtils.dismissDialog();
    }
}
