package com.alnolor.ui.fragment.news;

import com.alnolor.api.DefaultErrorListener;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.utils.ToastUtils;

import java.util.HashMap;

/**
 * 推荐动态列表的回调：成功时解析并缓存到"recommend"
 */
class RecommendNewsCallback extends DefaultErrorListener {
    final NewsMainFragment fragment;

    RecommendNewsCallback(NewsMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int what, Object response) {
        fragment.hideProgress();
        HttpResponse hr = (HttpResponse) response;
        if (hr.code == 1) {
            fragment.parseNewsList(hr.data, "recommend", false);
        } else {
            ToastUtils.showToast(fragment.context, hr.message);
            fragment.showFooterState(1);
            fragment.listView.onRefreshComplete();
        }
    }

    @Override
    public void onError(int what, HashMap<String, Object> params) {
        super.onError(what, params);
        fragment.hideProgress();
        fragment.showFooterState(1);
        fragment.listView.onRefreshComplete();
    }
}
