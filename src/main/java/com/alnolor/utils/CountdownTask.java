/*
 * Counts a button down once per second through a handler, showing the remaining seconds plus a
 * suffix, then re-enables it with the security-code label.
 */
package com.alnolor.utils;

import android.os.Handler;
import android.widget.Button;

import com.alnolor.R;

final class CountdownTask implements Runnable
{
    final int totalSeconds;
    int remainingSeconds;
    final String suffix;
    final Button button;
    final Handler handler;

    CountdownTask(int totalSeconds, String suffix, Button button, Handler handler)
    {
        this.totalSeconds = totalSeconds;
        this.suffix = suffix;
        this.button = button;
        this.handler = handler;
        this.remainingSeconds = this.totalSeconds;
    }

    @Override
    public void run()
    {
        button.setText(remainingSeconds + suffix);
        // Starting from 60, the button shows 60 down to 1; the 61st run, about 60 s in, replaces
        // "0" at once with the label.
        remainingSeconds--;
        if (remainingSeconds >= 0)
        {
            handler.postDelayed(this, 1000);
        }
        else
        {
            //完成后
            button.setEnabled(true);
            button.setText(R.string.get_security_code);
        }
    }
}
