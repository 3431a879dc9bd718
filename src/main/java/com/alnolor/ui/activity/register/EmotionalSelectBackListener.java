/*
 * Handles the title bar's left button on the relationship status picker by returning the chosen
 * status to the screen that opened the picker and then closing it.
 */
package com.alnolor.ui.activity.register;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alnolor.R;

class EmotionalSelectBackListener implements View.OnClickListener
{
    final EmotionalSelectActivity activity;

    EmotionalSelectBackListener(EmotionalSelectActivity emotionalselectactivity)
    {
        activity = emotionalselectactivity;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            // Only the back button hands back a result. Any other view id does nothing, so the
            // picker stays open.
            case R.id.titleLeftButton:
                Intent data = new Intent();
                data.putExtra("user_marriage_status", activity.marriageStatus);
                // The key matches the one UserInfoClickListener sends when it opens this screen.
                activity.setResult(Activity.RESULT_OK, data);
                activity.finish();
                break;
        }
    }
}
