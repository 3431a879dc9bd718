/*
 * Updates the phone-number search screen from two kinds of handler messages: a user lookup result
 * (what 233) and an add-friend result (what 185). For 233 the payload is a JSON String, parsed as
 * either one user object or an array of users and appended to the activity's users list. The list
 * view or the empty view is then shown depending on whether any users exist, and the adapter is
 * refreshed. For 185 the payload is an HttpResponse whose code picks a success or failure toast.
 */
package com.alnolor.ui.activity.find;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.alnolor.data.beans.GetUserByMobileUserBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.DialogUtils;
import com.alnolor.utils.StringUtils;
import com.alnolor.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

class AddFriendByPhoneNumberHandler extends Handler {

    final AddFriendByPhoneNumberActivity activity;

    AddFriendByPhoneNumberHandler(AddFriendByPhoneNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 233:
                DialogUtils.dismissLoading();
                // A null or empty payload skips parsing but still reaches the visibility toggle,
                // so with no earlier users the empty view is shown.
                if (msg.obj != null) {
                    String json = (String) msg.obj;
                    if (!StringUtils.isEmpty(json)) {
                        json = StringUtils.unescape(json);
                        Gson gson = new Gson();
                        // Only the first character picks the shape. Text starting with anything
                        // other than "{" or "[" adds no users.
                        if (json.startsWith("{")) {
                            GetUserByMobileUserBean user = gson.fromJson(json, GetUserByMobileUserBean.class);
                            // Only the single-object form takes its mobile from the trimmed input
                            // field. Array entries keep whatever the JSON gives.
                            user.setMobile(activity.phoneInput.getText().toString().trim());
                            // Users are appended rather than replacing earlier entries, so the
                            // list keeps growing across replies unless the activity clears it.
                            activity.users.add(user);
                        } else if (json.startsWith("[")) {
                            // Gson needs a full generic Type here because ArrayList.class alone
                            // does not carry the element type.
                            Type type = new GetUserByMobileTypeToken(this).getType();
                            ArrayList<GetUserByMobileUserBean> list = gson.fromJson(json, type);
                            activity.users.addAll(list);
                        }
                    }
                }
                if (activity.users.size() > 0) {
                    activity.userList.setVisibility(View.VISIBLE);
                    activity.noUserView.setVisibility(View.GONE);
                } else {
                    activity.userList.setVisibility(View.GONE);
                    activity.noUserView.setVisibility(View.VISIBLE);
                }
                activity.adapter.refresh();
                break;
            case 185:
                DialogUtils.dismissLoading();
                HttpResponse response = (HttpResponse) msg.obj;
                // Only code 1 counts as sent. Any other code shows the server's message after the
                // failure prefix.
                if (response.code == 1) {
                    ToastUtils.showToast(activity.mContext, "好友申请已发送，等待对方接受");
                } else {
                    ToastUtils.showToast(activity.mContext, "添加失败：" + response.message);
                }
                break;
        }
    }
}
