/*
 * A clickable text span that opens the poster's profile, with the send_info ruid parsed to a long
 * as the "uid" extra. It draws its text in the app's normal blue, with no underline, shadow or
 * background highlight.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class BrokeDetailProfileSpan extends ClickableSpan {
    final BrokeNewsDetailFragment fragment;

    BrokeDetailProfileSpan(BrokeNewsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(fragment.context,ProfileViewActivity.class);
        intent.putExtra("uid",StringUtils.toLong(fragment.newsBean.getSend_info().getRuid()));
        fragment.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies ClickableSpan's default link color and underline first, and the
        // lines after it override both.
        super.updateDrawState(ds);
        ds.setColor(fragment.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        ds.bgColor = fragment.context.getResources().getColor(R.color.transparent);
    }
}
