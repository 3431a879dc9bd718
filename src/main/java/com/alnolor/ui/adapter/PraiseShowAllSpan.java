package com.alnolor.ui.adapter;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.NewsInfoBean;

/**
 * Description : 点赞显示全部
 */
class PraiseShowAllSpan extends ClickableSpan {
    final NewsInfoBean bean;
    final int position;
    final NewsAdapter adapter;

    PraiseShowAllSpan(NewsAdapter newsAdapter,NewsInfoBean bean, int position) {
        this.adapter = newsAdapter;
        this.bean = bean;
        this.position = position;
    }

    @Override
    public void onClick(View widget) {
        // The flag is stored on the bean kept in news, so the expanded state lasts across later
        // redraws of this row.
        bean.isPraiseShowAll = true;
        adapter.news.set(position, bean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // The text is gray and not underlined, which sets it apart from the blue user names.
        ds.setColor(adapter.context.getResources().getColor(R.color.text_normal_gray));
        ds.setUnderlineText(false);
    }
}
