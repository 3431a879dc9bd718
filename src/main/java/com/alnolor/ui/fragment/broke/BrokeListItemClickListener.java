/*
 * Opens the detail screen for the tapped row of BrokeListFragment's list, passing that item's
 * bro_id as a Long extra named "bro_id" and starting the activity from the fragment's context.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.broke.BrokeNewsDetailActivity;

class BrokeListItemClickListener implements AdapterView.OnItemClickListener {

    final BrokeListFragment fragment;

    BrokeListItemClickListener(BrokeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Adapter positions include the header views of the pull-to-refresh list, so with one
        // header a tap at position 3 reads brokeList index 2.
        int index = position - fragment.listView.getRefreshableView().getHeaderViewsCount();
        BrokeNewsBean nb = fragment.brokeList.get(index);
        //跳转到详情页
        Intent intent = new Intent(fragment.context, BrokeNewsDetailActivity.class);
        intent.putExtra("bro_id", Long.valueOf(nb.getBro_id()));
        fragment.context.startActivity(intent);
    }
}
