// Stand-in for the Umeng app-update SDK (com.umeng.update), which is not available to this build.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateResponse);
}
