/*
 * Builds a request to the abnormal-report URL with an int flag and a token as headers, sends it
 * through the ImageLoaderManager singleton on the same call, and leaves the reply unparsed.
 */
package com.alnolor.api;

import com.alnolor.config.UrlConstants;
import com.alnolor.j_libs.g.a.BaseRequest;
import com.alnolor.j_libs.managers.ImageLoaderManager;

public class AbnormalReportRequest extends BaseRequest {

	public AbnormalReportRequest(ImageLoaderManager.ResponseListener listener) {
		super(listener);
		this.url = UrlConstants.URL_ABNORMAL_REPORT;
		this.type = 105;
	}
	
	public BaseRequest withAbnormal(String token,int abnormal){
		putHeader("abnormal",abnormal+"");
		putHeader("token",token);
		ImageLoaderManager.getInstance().send(this);
		return this;
	}

	@Override
	public Object parseResult(String body)  {
		
		// The body is ignored and null is returned whatever it holds.
		return null;
	}

}
