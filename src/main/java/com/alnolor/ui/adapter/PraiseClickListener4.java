/*
 * Toggles praise on one feed item: it changes the item's status and count at once, sends the
 * matching request for the item's id, and refreshes the list.
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.BrokeIdQueryRequest;
import com.alnolor.api.BrokeIdRemoveRequest;
import com.alnolor.utils.StringUtils;

class PraiseClickListener4 implements View.OnClickListener {

    final BrokeNewsAdapter3 adapter;
    final int position;
    final BrokeNewsAdapter3.BrokeNewsViewHolder holder;

    PraiseClickListener4(BrokeNewsAdapter3 adapter, int position, BrokeNewsAdapter3.BrokeNewsViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        BrokeNewsBean item = adapter.items.get(position);

        // Example: status 1 with fans "12" becomes status 0 with "11" and a remove request; any
        // other status becomes 1 with "13", a query request and the float animation.
        if (item.getStatus() == 1) {
            item.setStatus(0);
            item.setFans((StringUtils.toInt(item.getFans()) - 1) + "");

            new BrokeIdRemoveRequest(new PraiseSuccessCallback(this)).removeById(item.getBro_id());

        } else {

            item.setStatus(1);
            item.setFans((StringUtils.toInt(item.getFans()) + 1) + "");

            new BrokeIdQueryRequest(new PraiseErrorCallback(this)).queryById(item.getBro_id());

            adapter.floatAndFade(holder.likeAnimIcon);
        }

        // Writing the same object back leaves the list as it was; notifyDataSetChanged is what
        // redraws the rows with the new icon and count.
        adapter.items.set(position, item);
        adapter.notifyDataSetChanged();

    }
}
