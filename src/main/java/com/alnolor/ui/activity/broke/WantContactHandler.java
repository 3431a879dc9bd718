/*
 * Applies contact-list responses to ProfileWantContactListActivity on the handler's thread,
 * appending each page of results and advancing the page counter before refreshing the list and
 * hiding the loading indicators.
 */
package com.alnolor.ui.activity.broke;

import android.os.Handler;
import android.os.Message;

import com.alnolor.data.beans.BrokeContactUserInfoBean;

import java.util.ArrayList;

class WantContactHandler extends Handler {
    final ProfileWantContactListActivity activity;

    WantContactHandler(ProfileWantContactListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 290: {
                // On page 1 the list is cleared before the result is checked, so a null or empty
                // first page leaves it empty.
                if (activity.page == 1) {
                    activity.contactList.clear();
                }

                ArrayList<BrokeContactUserInfoBean> contacts = new ArrayList<BrokeContactUserInfoBean>();
                if (message.obj != null) {
                    contacts = (ArrayList<BrokeContactUserInfoBean>) message.obj;
                    // The page advances only on a non-empty result: page 2 with 10 items becomes
                    // page 3, while an empty result stays at 2 for the next pull-up.
                    if (contacts.size() > 0) {
                        activity.contactList.addAll(contacts);
                        activity.page = 1 + activity.page;
                    }
                }

                activity.refreshList();
                activity.listView.onRefreshComplete();
                activity.dismissLoading();
            }
            break;
            default:
                break;
        }
    }
}
