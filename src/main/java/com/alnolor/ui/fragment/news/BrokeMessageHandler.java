/*
 * Receives the type list posted as message 301 on the fragment's handler and appends it to
 * BrokeMainFragment.typeList. It then refreshes the tab adapter, shows the tab strip and builds
 * the pages.
 */
package com.alnolor.ui.fragment.news;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

class BrokeMessageHandler extends Handler {
    final BrokeMainFragment fragment;

    BrokeMessageHandler(BrokeMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 301:

                // A null or empty result still reaches the refresh below, so the tabs become
                // visible with whatever typeList already holds.
                if (msg.obj != null) {
                    ArrayList types = (ArrayList) msg.obj;
                    if (types.size() > 0) {
                        fragment.typeList.addAll(types);
                    }
                }

                fragment.adapter.refresh();
                fragment.tabView.setVisibility(View.VISIBLE);

                fragment.setupPages();
                break;
        }

    }
}
