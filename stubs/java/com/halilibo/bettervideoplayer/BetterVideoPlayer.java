/*
 * Stand-in for the video player library's view (not served): a SurfaceView that plays the given
 * file through android.media.MediaPlayer.
 */
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * This stub draws only the video surface, with no playback controls, seek bar or loading
 * indicator, unlike the library's player view, which shows its own controls over the video.
 */
public class BetterVideoPlayer extends SurfaceView implements SurfaceHolder.Callback {
    /** The player of the current source. */
    public MediaPlayer mediaPlayer;
    /** Whether the source is prepared. */
    public boolean prepared;
    private BetterVideoCallback callback;
    private boolean autoPlay;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(String path) {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(player -> {
            prepared = true;
            if (autoPlay) {
                player.start();
            }
        });
        mediaPlayer.setOnErrorListener((player, what, extra) -> {
            callback.onError();
            return true;
        });
        mediaPlayer.setOnCompletionListener(player -> callback.onCompletion());
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            callback.onError();
        }
    }

    /** Whether it is playing. */
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    /** Pauses. */
    public void pause() {
        mediaPlayer.pause();
    }

    /** Releases the player. */
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
