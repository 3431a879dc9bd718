/*
 * Switches voice playback between speaker and earpiece from proximity readings, but only while
 * voicePlayMode is 0. In any other mode the readings are ignored, leaving the routing
 * ChatMessageHandler set for that mode. onAccuracyChanged does nothing.
 */
package com.alnolor.ui.activity.message;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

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
        // values[0] is the distance reading. Treating anything at or above getMaximumRange as far
        // also covers sensors that report only near or far.
        float distance = sensorevent.values[0];
        if (activity.voicePlayMode == 0) {
            // Nothing near the sensor: play through the speaker, otherwise through the earpiece
            if (distance >= activity.proximitySensor.getMaximumRange()) {
                // MODE_IN_CALL below pairs with the speaker turned off.
                activity.audioManager.setMode(AudioManager.MODE_NORMAL);
                activity.audioManager.setSpeakerphoneOn(true);
                return;
            } else {
                activity.audioManager.setMode(AudioManager.MODE_IN_CALL);
                activity.audioManager.setSpeakerphoneOn(false);
                return;
            }
        }
    }
}
