/*
 * Span for a tag's sender name: clicking starts ProfileViewActivity with tagInfo.fromUid as the
 * "uid" extra, and drawing uses the normal blue text color without an underline.
 */
package com.alnolor.ui.adapter;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;
import com.alnolor.data.beans.TagsInfoBean;
import com.alnolor.ui.activity.center.ProfileViewActivity;

class TagSpanThird extends ClickableSpan {

    final TagsAdapter owner;
    final TagsInfoBean tagInfo;

    TagSpanThird(TagsAdapter owner, TagsInfoBean tagInfo) {
        this.owner = owner;
        this.tagInfo = tagInfo;
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(owner.context, ProfileViewActivity.class);
        intent.putExtra("uid", tagInfo.fromUid);
        owner.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the inherited link style of link color plus underline with plain blue text.
        ds.setColor(owner.context.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(false);
    }
}
