package com.alnolor.ui.activity.message;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * Routes voice playback to the speaker or the earpiece from the proximity reading, but only while
 * voicePlayMode is 0.
 */
class ProximitySensorListener
implements SensorEventListener {
    final ChatMainActivity activity;


    ProximitySensorListener(ChatMainActivity chatmainactivity) {
        activity = chatmainactivity;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    @Override
    public void onSensorChanged(SensorEvent sensorevent) {
        // Sensors that only report near or far give their maximum range when far, so the
        // comparison below works for them too.
        float distance = sensorevent.values[0];
        if (activity.voicePlayMode == 0) {
            // Nothing near the sensor: play through the speaker, otherwise through the earpiece
            if (distance >= activity.proximitySensor.getMaximumRange()) {
                // Mode 0 is AudioManager.MODE_NORMAL; mode 2 below is MODE_IN_CALL, which pairs
                // with the speaker turned off.
                activity.audioManager.setMode(0);
                activity.audioManager.setSpeakerphoneOn(true);
                return;
            } else {
                activity.audioManager.setMode(2);
                activity.audioManager.setSpeakerphoneOn(false);
                return;
            }
        }
    }
}
