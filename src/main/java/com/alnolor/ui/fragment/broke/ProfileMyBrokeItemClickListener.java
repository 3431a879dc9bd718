/*
 * Opens the detail screen for the tapped report in ProfileMyBrokeFragment's items, passing its
 * bro_id as a Long extra.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.broke.BrokeNewsDetailActivity;

class ProfileMyBrokeItemClickListener implements AdapterView.OnItemClickListener {

    final ProfileMyBrokeFragment fragment;

    ProfileMyBrokeItemClickListener(ProfileMyBrokeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted by one for a single leading row and clamped at 0. So positions 0
        // and 1 both open items[0], and position 5 opens items[4].
        int tmp = position - 1;
        int index = tmp < 0 ? 0 : tmp;
        BrokeNewsBean nb = fragment.items.get(index);
        Intent intent = new Intent(fragment.context, BrokeNewsDetailActivity.class);
        intent.putExtra("bro_id", Long.valueOf(nb.getBro_id()));
        fragment.context.startActivity(intent);
    }
}
