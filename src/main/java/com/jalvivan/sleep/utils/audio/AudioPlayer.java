/*
 * Wraps one reusable MediaPlayer that is created on the first playUrl, reset for each later URL,
 * and released by stop. Playback starts asynchronously when preparation ends. pause can cancel
 * that start through mStartWhenPrepared and drops any pending MSG_PLAYING, so the handler's last
 * word matches the paused state.
 */
package com.jalvivan.sleep.utils.audio;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import java.io.IOException;

/**
 * Plays one audio URL at a time with MediaPlayer and reports to the handler: what 2 when playback
 * has started, 0 when it completed, -28 on an error.
 */
public class AudioPlayer {

    public static final int MSG_COMPLETED = 0;
    public static final int MSG_PLAYING = 2;
    public static final int MSG_ERROR = -28;

    private final Context mContext;
    private final Handler mHandler;
    /**
     * Null before the first playUrl and after stop. Every method checks for that.
     */
    private MediaPlayer mMediaPlayer;
    /** Cleared by pause(), so audio paused while it was still preparing does not start. */
    private boolean mStartWhenPrepared;

    public AudioPlayer(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    /** Stops what is playing and prepares the URL; it starts once prepared. */
    public void playUrl(String url) {
        if (mMediaPlayer == null) {
            // The listeners are attached only when the player is created. Later URLs reuse this
            // player after reset.
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mStartWhenPrepared) {
                        mp.start();
                        mHandler.sendEmptyMessage(MSG_PLAYING);
                    }
                }
            });
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mHandler.sendEmptyMessage(MSG_COMPLETED);
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    mHandler.sendEmptyMessage(MSG_ERROR);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and the handler gets only MSG_ERROR.
                    return true;
                }
            });
        } else {
            // reset returns the player to its idle state, which setDataSource requires. It also
            // stops any audio still playing.
            mMediaPlayer.reset();
        }
        // Set before prepareAsync, so a pause arriving during preparation can still clear it.
        mStartWhenPrepared = true;
        try {
            mMediaPlayer.setDataSource(mContext, Uri.parse(url));
            mMediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            mHandler.sendEmptyMessage(MSG_ERROR);
        }
    }

    public void pause() {
        mStartWhenPrepared = false;
        // a "playing" report not yet handled would show the paused audio as playing
        mHandler.removeMessages(MSG_PLAYING);
        try {
            // isPlaying throws IllegalStateException in the error state, which is why the whole
            // check sits inside the try.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        } catch (IllegalStateException e) {
            // The player is in its error state; there is nothing to pause.
        }
    }

    /** Ends playback and frees the player; a later playUrl makes a new one. */
    public void stop() {
        if (mMediaPlayer != null) {
            // After release the player cannot be reused. Nulling it makes the next playUrl build a
            // new one and getDuration return 0.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /** Length of the current audio in ms (0 before it is prepared). */
    public int getDuration() {
        if (mMediaPlayer == null) {
            return 0;
        }
        try {
            // Can throw IllegalStateException while the player is idle or preparing, and that case
            // gives 0. A stream with no known length may report -1.
            return mMediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }
}
