package com.alnolor.ui.fragment.find;

import com.alnolor.data.beans.LoveMeBean;
import com.alnolor.j_libs.http.response.HttpResponse;
import com.alnolor.j_libs.managers.ImageLoaderManager;

import java.util.HashMap;

/**
 * Handles the response for loading Who-Love-Me data and appends the loaded users to the list.
 */
class UnrequitedLoveMeLoadCallback implements ImageLoaderManager.ResponseListener {

    final UnrequitedLoveMeFragment fragment;

    UnrequitedLoveMeLoadCallback(UnrequitedLoveMeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(int tag, Object response) {
        // Any exception is printed and swallowed. pageNo may already have advanced, and items
        // added before the failure stay.
        try {
            HttpResponse loveMeResponse = (HttpResponse) response;
            if(loveMeResponse.result != null){
                // pageNo advances on any non-null data, even an empty page.
                fragment.pageNo++;
                LoveMeBean data = (LoveMeBean) loveMeResponse.result;

                if (data.user.size() > 0) {
                    int newCount = data.user.size();
                    // the new rows start right after the existing ones: 10 items gives 10.
                    int first = fragment.items.size();

                    fragment.items.addAll(data.user);
                    fragment.adapter.notifyItemRangeInserted(first, newCount);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Errors are ignored and the list is left unchanged.
     */
    @Override
    public void onError(int tag, HashMap<String, Object> errMap) {}
}
