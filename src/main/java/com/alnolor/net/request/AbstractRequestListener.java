package com.alnolor.net.request;

import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

/**
 * 请求回调：返回码为1时 onSuccess，否则 onError(返回码, 错误信息)
 */
public abstract class AbstractRequestListener<T> implements ImageLoaderManager.ResponseListener {

    public abstract void onSuccess(T response);

    public abstract void onError(int errorCode, String errorMsg);

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(int type, Object response) {
        if (response instanceof HttpResponse && ((HttpResponse) response).code != 1) {
            HttpResponse hr = (HttpResponse) response;
            onError(hr.code, hr.message);
            return;
        }
        onSuccess((T) (response instanceof HttpResponse ? ((HttpResponse) response).result : response));
    }

    @Override
    public void onError(int type, HashMap<String, Object> error) {
        int code = (Integer) error.get("error");
        onError(code, ImageLoaderManager.getInstance().getErrorMessage(code));
    }
}
