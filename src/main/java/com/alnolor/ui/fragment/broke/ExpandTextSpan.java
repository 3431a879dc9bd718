/*
 * Clickable span for the fan text in the detail fragment: a tap sets fansExpanded and asks the
 * fragment to redraw that text. It draws in blue with no underline, no shadow and a transparent
 * background.
 */
package com.alnolor.ui.fragment.broke;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;

class ExpandTextSpan extends ClickableSpan {
    final BrokeNewsDetailFragment fragment;

    ExpandTextSpan(BrokeNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View widget) {
        fragment.fansExpanded = true;
        fragment.updateFansText();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(fragment.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
        ds.bgColor = fragment.context.getResources().getColor(R.color.transparent);
    }
}
