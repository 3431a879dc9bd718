/*
 * Sends oid and dy_id to the comment endpoint, with the long oid and the int dy_id both written as
 * decimal strings. The request goes out at once, and parseResult returns null without reading the
 * reply.
 */
package com.alnolor.api;

import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.config.UrlConstants;

/**
 * 对一条说说进行评论
 */
public class DynamicOidRequest2 extends BaseRequest {
   public DynamicOidRequest2(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		url = UrlConstants.DYNAMIC_COMMENT_URL;
		type = 146;
	}
    
	public BaseRequest requestDynamicComment(long oid, int dyId){
		putHeader("oid", "" + oid);
		putHeader("dy_id", "" + dyId);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String result) {
		return null;
	}
}
