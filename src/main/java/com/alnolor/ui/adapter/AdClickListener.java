/*
 * Handles a tap on an advertisement row. For adType 1 or 2 it builds an action request from the
 * ad's id and type. It then opens either a web page or a named activity, using the owning
 * adapter's context.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.alnolor.data.beans.AdInfoBean;
import com.alnolor.api.SetActivityActionRequest;
import com.alnolor.ui.activity.web.CommonWebActivity;

class AdClickListener implements View.OnClickListener {
    final AdInfoBean ad;
    final com.alnolor.ui.adapter.NewsAdapter adapter;

    AdClickListener(com.alnolor.ui.adapter.NewsAdapter adapter, AdInfoBean ad) {
        this.adapter = adapter;
        this.ad = ad;
    }

    public void onClick(View v) {
        // Only adType 1 and 2 react. Any other value reaches default, so the tap builds no request
        // and opens nothing.
        switch (this.ad.adType) {
            case 1:
                SetActivityActionRequest sRequest = new SetActivityActionRequest(null);
                sRequest.withIdAndActType(this.ad.id, this.ad.type).setUserData(this.adapter.context);

                Intent in = new Intent(this.adapter.context, CommonWebActivity.class);
                in.putExtra("params_url", this.ad.adLinkUrl);
                this.adapter.context.startActivity(in);
                break;
            case 2:
                sRequest = new SetActivityActionRequest(null);
                sRequest.withIdAndActType(this.ad.id, this.ad.type).setUserData(this.adapter.context);
                // No component class is known here, so the target is given by the class name in
                // ad.activityName, inside the package of the adapter's context.
                Intent intent = new Intent();
                intent.setClassName(this.adapter.context, this.ad.activityName);
                this.adapter.context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
