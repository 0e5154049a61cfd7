/*
 * Abstracts video playback behind a MediaPlayer-like set of methods, so callers can drive a player
 * without depending on a concrete player class. Callers set a data source and an output, either a
 * Surface or a SurfaceHolder, then prepare, control and release playback. Results that arrive
 * later, such as readiness, size, completion, errors, info and finished seeks, come back through
 * the nested listener interfaces, and each listener is registered with its own setter.
 */
package com.example.confide.im.imagevideoscan.video.proxy;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * A MediaPlayer-like interface
 */
public interface IPlayer {

    void start();

    void pause();

    void stop();

    int getDuration();

    int getCurrentPosition();

    /**
     * The parameter is a position in milliseconds, as its name says.
     */
    void seekTo(int msec);

    boolean isPlaying();

    void release();


    /**
     * setSurface and setDisplay are two ways to attach the video output.
     */
    void setSurface(Surface surface);

    void setDisplay(SurfaceHolder sh);

    /**
     * Declares the same set of exceptions as MediaPlayer's setDataSource with a Context and a Uri,
     * so callers must handle the checked IOException.
     */
    void setDataSource(Context context, Uri uri) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

    int getVideoWidth();

    int getVideoHeight();

    /**
     * Returns nothing. In this interface, OnPreparedListener is the only way to learn that
     * preparation has finished.
     */
    void prepareAsync();


    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IPlayer player, int width, int height);
    }

    interface OnCompletionListener {
        void onCompletion(IPlayer player);
    }

    interface OnPreparedListener {
        void onPrepared(IPlayer player);
    }

    interface OnErrorListener {
        /**
         * Unlike the other callbacks, this one returns a boolean, so the listener reports a result
         * back to the player.
         */
        boolean onError(IPlayer player, int what, int extra);
    }

    interface OnInfoListener {
        void onInfo(IPlayer player, int what, int extra);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IPlayer player);
    }


    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    void setOnSeekCompleteListener(OnSeekCompleteListener listener);
}
