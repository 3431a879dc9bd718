/*
 * Clickable span for one fan's name in the detail fragment's fan text: a tap opens
 * ProfileViewActivity for that fan. It draws in blue with no underline, no shadow and a
 * transparent background, the same look as ExpandTextSpan.
 */
package com.alnolor.ui.fragment.broke;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.BrokeNewsBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;
import com.alnolor.utils.StringUtils;

class UserNameSpan extends ClickableSpan {
    final BrokeNewsDetailFragment fragment;
    /**
     * Each span holds a single fan entry, so every name in the text gets its own span.
     */
    final BrokeNewsBean.FansListEntity.FuidNamesEntity fuidNameEntity;

    UserNameSpan(BrokeNewsDetailFragment fragment, BrokeNewsBean.FansListEntity.FuidNamesEntity fuidNameEntity) {
        this.fragment = fragment;
        this.fuidNameEntity = fuidNameEntity;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(fragment.context, ProfileViewActivity.class);
        // The fan id is converted by StringUtils.parseUid before it goes into the uid extra that
        // ProfileViewActivity receives.
        intent.putExtra("uid", StringUtils.parseUid(fuidNameEntity.getFuid()));
        // Started from the fragment, so the profile screen opens on top of the fragment's
        // activity.
        fragment.startActivity(intent);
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
