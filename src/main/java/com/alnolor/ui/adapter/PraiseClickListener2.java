/*
 * Toggles a row's like state locally before the server answers, then redraws. Status 1 becomes 0,
 * with fans one lower and a remove request. Any other status becomes 1, with fans one higher, a
 * query request and the like animation. For example, fans "5" becomes "4" or "6".
 */
package com.alnolor.ui.adapter;

import android.view.View;

import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.api.BrokeIdQueryRequest;
import com.alnolor.api.BrokeIdRemoveRequest;
import com.alnolor.utils.StringUtils;

class PraiseClickListener2 implements View.OnClickListener {

    final BrokeNewsAdapter2 adapter;
    final BrokeNewsAdapter2.BrokeNewsViewHolder holder;
    final int position;

    PraiseClickListener2(BrokeNewsAdapter2 adapter, int position, BrokeNewsAdapter2.BrokeNewsViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    public void onClick(View view) {
        // The bean is read from newsList at the position captured at bind time, so that index must
        // still hold the same row. The later set writes the same object back before the redraw.
        BrokeNewsBean bean = this.adapter.newsList.get(this.position);
        if (bean.getStatus() == 1) {
            bean.setStatus(0);
            bean.setFans(Integer.toString(StringUtils.toInt(bean.getFans()) - 1));
            new BrokeIdRemoveRequest(new CancelPraiseCallback(this)).removeById(bean.getBro_id());
        } else {
            bean.setStatus(1);
            bean.setFans(Integer.toString(StringUtils.toInt(bean.getFans()) + 1));
            new BrokeIdQueryRequest(new PraiseCallback(this)).queryById(bean.getBro_id());
            adapter.playLikeAnimation(this.holder.praiseButton, this.holder.likeAnimIcon);
        }
        adapter.newsList.set(this.position, bean);
        adapter.notifyDataSetChanged();
    }
}
