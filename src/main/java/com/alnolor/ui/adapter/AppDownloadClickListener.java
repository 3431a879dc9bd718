/*
 * Opens an app's download address with the current user's uid added, handing it to whatever
 * activity answers ACTION_VIEW for that address.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.alnolor.data.beans.AppBean;
import com.alnolor.utils.UserSession;
import com.alnolor.utils.listener.ViewClickListener;

class AppDownloadClickListener extends ViewClickListener {
    final AppListAdapter adapter;
    final AppBean app;
    final ViewGroup parent;

    AppDownloadClickListener(AppListAdapter adapter, AppBean app, ViewGroup parent) {
        this.adapter = adapter;
        this.app = app;
        this.parent = parent;
    }

    @Override
    public void onViewClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The uid is joined with "&", so app.download is expected to already carry a query part;
        // UserSession.current must be set when the button is pressed.
        Uri download = Uri.parse(app.download + "&uid=" + UserSession.current.uid);
        intent.setData(download);
        parent.getContext().startActivity(intent);
    }
}
