/*
 * Toggles the three message-alert options on the alert settings page. Each row click reads its
 * checkbox, flips the checked state and saves the same new value through MsgWarmSettings, so the
 * box and the stored setting change together. Clicks on other views are ignored.
 */
package com.alnolor.ui.activity.setting;

import android.view.View;

import com.alnolor.utils.MsgWarmSettings;

class MsgWarmClickListener
        implements View.OnClickListener
{
    final SettingMsgWarmActivity msgWarmPage;
    
    MsgWarmClickListener(SettingMsgWarmActivity activity)
    {
        this.msgWarmPage = activity;
    }
    
    @Override
    public void onClick(View v)
    {
        // For example, tapping the general alert row while its box is unchecked checks it and
        // calls setMsgWarmEnabled(true); tapping it again unchecks it and stores false.
        switch (v.getId())
        {
            default:
                return;
            case com.alnolor.R.id.settingMsgWarmGetButtonBox:
                if (!msgWarmPage.msgWarmCheckBox.isChecked())
                {
                    msgWarmPage.msgWarmCheckBox.setChecked(true);
                    MsgWarmSettings.setMsgWarmEnabled(true);
                    return;
                }
                msgWarmPage.msgWarmCheckBox.setChecked(false);
                MsgWarmSettings.setMsgWarmEnabled(false);
                return;
            case com.alnolor.R.id.settingMsgWarmVoiceGetButtonBox:
                if (!msgWarmPage.voiceCheckBox.isChecked())
                {
                    msgWarmPage.voiceCheckBox.setChecked(true);
                    MsgWarmSettings.setVoiceEnabled(true);
                    return;
                }
                msgWarmPage.voiceCheckBox.setChecked(false);
                MsgWarmSettings.setVoiceEnabled(false);
                return;
            // The vibration case is last, so it has no return and simply falls out of the switch.
            case com.alnolor.R.id.settingMsgWarmVibrationGetButtonBox:
                if (!msgWarmPage.vibrationCheckBox.isChecked())
                {
                    msgWarmPage.vibrationCheckBox.setChecked(true);
                    MsgWarmSettings.setVibrationEnabled(true);
                    return;
                }
                msgWarmPage.vibrationCheckBox.setChecked(false);
                MsgWarmSettings.setVibrationEnabled(false);
        }
    }
}
