/*
 * Receives the choice from the search dialog and, only for request code 0, stores the
 * NearbySearchInfoBean in searchInfo and passes that same object to applySearch.
 */
package com.alnolor.ui.fragment.news;

import com.alnolor.data.beans.NearbySearchInfoBean;
import com.alnolor.utils.DialogUtils;

class NearbySearchCallback implements DialogUtils.DialogOptionListener {
    final NearbyMainFragment fragment;

    NearbySearchCallback(NearbyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOptionSelected(int requestCode, Object params) {

        // Other request codes are ignored, and searchInfo keeps its previous value.
        if (requestCode == 0) {
            // 应用搜索设置信息
            fragment.searchInfo = (NearbySearchInfoBean) params;
            fragment.applySearch(fragment.searchInfo);
        }
    }
}
