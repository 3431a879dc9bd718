/*
 * Removes a friend by uid: removeFriend puts the uid and queues the request on the shared
 * ImageLoaderManager, and parseResult returns the parsed HttpResponse for the listener to check.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import org.json.JSONException;

/**
 * 删除好友
 */
public class RemoveFriendRequest extends BaseRequest {

    public RemoveFriendRequest(ImageLoaderManager.ResponseListener responseListener) {
        super(responseListener);

        url = UrlConstants.URL_REMOVE_FRIEND;
        type = 115;
    }

    /**
     * 删除好友
     * @param uid 要删除的好友uid
     */
    public BaseRequest removeFriend(String uid){
        // The caller's uid goes out under the header name "friend_uid".
        this.putHeader("friend_uid", uid);
        ImageLoaderManager.getInstance().addRequest(this);
        return this;
    }

    @Override
    public Object parseResult(String respString) throws JSONException {
        // No bean is built, so callers read code and data from the HttpResponse themselves.
        return parseResponse(respString);
    }
}
