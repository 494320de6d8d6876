/*
 * Maps a percentage onto the music stream's own volume steps and sets it without showing the
 * system volume UI.
 */
package com.jalvivan.sleep.utils;

import android.content.Context;
import android.media.AudioManager;

/** Sets the music volume as a percentage of its maximum. */
public class AudioMngHelper {

    private final AudioManager mAudioManager;

    public AudioMngHelper(Context context) {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setVoice100(int percent) {
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Clamped to 0–100 first, then scaled with integer division. For example, with a maximum
        // of 15, 50 gives 750/100 = 7, 150 gives 15, and -5 gives 0.
        int volume = Math.max(0, Math.min(100, percent)) * max / 100;
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }
}
