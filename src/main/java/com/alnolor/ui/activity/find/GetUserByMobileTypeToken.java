/*
 * Gson type token for a list of users found by mobile number, which also keeps the handler passed
 * to its constructor.
 */
package com.alnolor.ui.activity.find;

import com.google.gson.reflect.TypeToken;
import com.alnolor.data.beans.GetUserByMobileUserBean;

import java.util.ArrayList;

/**
 * 手机联系人添加好友 - Json数据转换
 */
class GetUserByMobileTypeToken extends TypeToken<ArrayList<GetUserByMobileUserBean>> {
    final AddFriendByPhoneNumberHandler callback;

    GetUserByMobileTypeToken(AddFriendByPhoneNumberHandler callback) {
        this.callback = callback;
    }
}
