/*
 * Clickable span for the registration agreement text. A tap opens AgreementActivity, and the text
 * is drawn in the app's normal blue with an underline.
 */
package com.alnolor.ui.activity.register;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alnolor.R;

class RegisterAgreementSpan extends ClickableSpan
{
    final RegisterActivity activity;

    RegisterAgreementSpan(RegisterActivity registeractivity)
    {
        activity = registeractivity;
    }

    @Override
    public void onClick(View widget)
    {
        Intent intent = new Intent(activity.mContext, AgreementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint ds)
    {
        // The parent call applies the default link style first, and the colour and underline set
        // after it override that style.
        super.updateDrawState(ds);
        ds.setColor(activity.mContext.getResources().getColor(R.color.text_normal_blue));
        ds.setUnderlineText(true);
    }
}
