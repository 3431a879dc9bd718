/*
 * Records microphone audio to a file whose path the storage manager's file helper resolves, and
 * reports the input level for callers that poll. The single recorder field is the shared state:
 * null means idle, startRecording fills it, and stopRecording or a failed prepare empties it
 * again.
 */
package com.alnolor.utils;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;

import com.alnolor.j_libs.file.FileHelper;
import com.alnolor.j_libs.managers.StorageManager;

import java.io.IOException;

public class AudioRecorder
{
    private MediaRecorder recorder = null;
    private double lastAmplitude = 0;
    private final Context context;
    private FileHelper pathBuilder;


    public AudioRecorder(Context context)
    {
        this.context = context;
        if (pathBuilder == null)
        {
            pathBuilder = StorageManager.getInstance().getFileHelper();
        }
    }


    public void startRecording(String path)
    {
        // With external storage not mounted the call does nothing and the recorder stays null.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
        {
            if (recorder == null)
            {
                recorder = new MediaRecorder();
            }
            try
            {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

                String audioPath = pathBuilder.getFilePath(path, null);
                recorder.setOutputFile(audioPath);
                recorder.prepare();
                recorder.start();
                lastAmplitude = 0;
            }
            catch (IOException e)
            {
                e.printStackTrace();
                recorder.reset();
                recorder.release();
                recorder = null;
            }
        }
    }

    public void stopRecording()
    {
        if (recorder != null)
        {
            try
            {
                recorder.stop();
                recorder.release();
                recorder = null;
            }
            catch (Exception e)
            {
                e.printStackTrace();
                recorder.release();
                recorder = null;
            }
        }
    }

    public double getAmplitude()
    {
        // getMaxAmplitude gives the peak since its previous call, so a peak of 5400 yields 2.0.
        if (recorder != null)
            return (recorder.getMaxAmplitude() / 2700.0);
        else
            return 0;

    }
}
