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

public class BetterVideoPlayer extends SurfaceView implements SurfaceHolder.Callback {
    /** The player of the current source. */
    public MediaPlayer a;
    /** Whether the source is prepared. */
    public boolean b_3;
    private a_2 callback;
    private boolean autoPlay;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setCallback(a_2 callback) {
        this.callback = callback;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setSource(String path) {
        a = new MediaPlayer();
        a.setOnPreparedListener(player -> {
            b_3 = true;
            if (autoPlay) {
                player.start();
            }
        });
        a.setOnErrorListener((player, what, extra) -> {
            callback.f();
            return true;
        });
        a.setOnCompletionListener(player -> callback.g());
        try {
            a.setDataSource(path);
            a.prepareAsync();
        } catch (IOException | RuntimeException e) {
            callback.f();
        }
    }

    /** Whether it is playing. */
    public boolean l() {
        return a != null && b_3 && a.isPlaying();
    }

    /** Pauses. */
    public void n() {
        a.pause();
    }

    /** Releases the player. */
    public void q() {
        if (a != null) {
            a.release();
            a = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (a != null) {
            a.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
