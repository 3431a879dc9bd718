package com.alnolor.net.request;

import android.content.Context;
import android.os.Handler;

import com.alnolor.api.ServerRequests;

/**
 * 发现页的请求
 */
public class FindRequests {

    /** 标签列表（202） */
    public static void requestTags(Handler h, Context context) {
        ServerRequests.requestCode202(h, context);
    }

    /** 加好友（185） */
    public static void addFriend(long uid, long friendUid, Handler h, Context context) {
        ServerRequests.requestCode185(uid, friendUid, h, context);
    }
}
