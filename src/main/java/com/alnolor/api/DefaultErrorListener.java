/*
 * Response listener whose success callback does nothing and whose error callback turns the error
 * code in the headers map into a message via ImageLoaderManager and shows it as a toast.
 */
package com.alnolor.api;

import com.alnolor.J_Application;
import com.alnolor.j_libs.managers.ImageLoaderManager;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

public class DefaultErrorListener implements ImageLoaderManager.ResponseListener {

	@Override
	public void onResponse(int type, Object target) {
		// 请求成功的回调
	}

	/**
	 * The headers map must hold an Integer under "error", because unboxing a missing value to int
	 * throws.
	 */
	@Override
	public void onError(int type, HashMap<String, Object> headers) {
		// 请求失败的回调
		int error = (Integer) headers.get("error");
		// 根据错误码取得错误信息并提示
		String errorMsg = ImageLoaderManager.getInstance().getErrorMessage(error);
		ToastUtils.showToast(J_Application.context, errorMsg);
	}
	
}
