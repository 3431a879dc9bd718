/*
 * Sends uid, pid and pageSize as headers to the album-photos URL and hands back the plain
 * HttpResponse from parseResponse.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class GetAlbumPhotosRequest extends BaseRequest {

	public GetAlbumPhotosRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_ALBUM_PHOTOS;
		this.type = 111;
	}
	
	/**
	 * uid and pageSize become decimal strings through concatenation, while pid is passed as given.
	 */
	public BaseRequest withUidPidPageSize(long uid,String pid,int pageSize) {
		putHeader("uid",uid+"");
		putHeader("pid",pid);
		putHeader("pageSize",pageSize+"");
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body) throws org.json.JSONException {
		
		return parseResponse(body);
	}

}
