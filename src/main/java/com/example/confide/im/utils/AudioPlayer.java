/*
 * A single shared instance holds one MediaRecorder and one MediaPlayer, and a main-thread handler
 * drives a 100 ms tick while recording. startRecord stops any playback, writes a new m4a file in
 * the cache dir and reports elapsed time until stopRecord or the 60 s limit ends it. onCompletion
 * then fires once, and getPath and getDuration give the file and its length. startPlay likewise
 * ends the previous playback, whose callback receives onCompletion(false), before preparing the
 * new file.
 */
package com.example.confide.im.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Records voice messages (AAC, at most 60 s, duration reported every 100 ms) and plays them back
 * on the speaker or earpiece as TUIChatConfigs says. One recording or playback at a time.
 */
public class AudioPlayer {
    /**
     * 60 000 ms; the tick calls stopRecord once the elapsed time reaches it.
     */
    private static final int MAX_RECORD_TIME = 60 * 1000;
    private static final AudioPlayer instance = new AudioPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private Callback recordCallback;
    private Callback playCallback;
    /**
     * Path of the latest recording; it is set at each startRecord, whether or not recording then
     * succeeds.
     */
    private String path;
    private long recordStart;
    private int duration;

    public static AudioPlayer getInstance() {
        return instance;
    }

    public void startRecord(Callback callback) {
        stopPlay();
        recordCallback = callback;
        // The millisecond timestamp in the name gives each recording its own file in the cache
        // dir.
        path = new File(Utils.getApp().getCacheDir(), "record_" + System.currentTimeMillis() + ".m4a").getAbsolutePath();
        duration = 0;
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
            // The first tick runs at once and reports about 0 ms, then repeats every 100 ms.
            handler.post(tick);
        } catch (Exception e) {
            // On failure the recorder is released and the callback receives onCompletion(false);
            // duration stays 0.
            releaseRecorder();
            finishRecord(false);
        }
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed = System.currentTimeMillis() - recordStart;
            if (recordCallback != null) {
                recordCallback.onRecordDuration(elapsed);
            }
            // Ticks run at about 0, 100, 200 ms and so on; the first one at or after 60 000 ms
            // stops recording instead of scheduling another.
            if (elapsed >= MAX_RECORD_TIME) {
                stopRecord();
            } else {
                handler.postDelayed(this, 100);
            }
        }
    };

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        // The tick is removed first, so it cannot run again against a released recorder.
        handler.removeCallbacks(tick);
        boolean success = true;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid data was recorded, e.g. a
            // stop right after start; the recording is then reported as failed.
            recorder.stop();
        } catch (RuntimeException e) {
            success = false;
        }
        // Wall-clock time since start, so a stop at 3.2 s gives 3200 even when stop failed.
        duration = (int) (System.currentTimeMillis() - recordStart);
        releaseRecorder();
        finishRecord(success);
    }

    private void finishRecord(boolean success) {
        // Cleared before the call, so the callback fires at most once and a new recording started
        // from inside it keeps its own callback.
        Callback callback = recordCallback;
        recordCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public void startPlay(String filePath, Callback callback) {
        stopPlay();
        playCallback = callback;
        try {
            setSpeakerMode();
            player = new MediaPlayer();
            player.setDataSource(filePath);
            // A natural end of playback releases the player and reports success.
            player.setOnCompletionListener(mp -> finishPlay(true));
            player.prepare();
            player.start();
        } catch (Exception e) {
            // Any setup failure, such as a bad path or a prepare error, releases the player and
            // reports false.
            finishPlay(false);
        }
    }

    public void stopPlay() {
        if (player != null) {
            // An early stop reports false to the play callback.
            player.stop();
            finishPlay(false);
        }
    }

    private void finishPlay(boolean success) {
        if (player != null) {
            player.release();
            player = null;
        }
        Callback callback = playCallback;
        playCallback = null;
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    /**
     * Routes playback to the speaker or the earpiece as TUIChatConfigs says.
     */
    public void setSpeakerMode() {
        AudioManager audioManager = (AudioManager) Utils.getApp().getSystemService(Context.AUDIO_SERVICE);
        boolean speaker = TUIChatConfigs.isEnableSoundMessageSpeakerMode();
        // Speaker mode uses normal mode with the speakerphone on; otherwise communication mode
        // with the speakerphone off routes sound to the earpiece.
        audioManager.setMode(speaker ? AudioManager.MODE_NORMAL : AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(speaker);
    }

    public String getPath() {
        return path;
    }

    /**
     * Length of the last recording in milliseconds.
     */
    public int getDuration() {
        return duration;
    }

    public interface Callback {
        void onCompletion(Boolean success);

        /**
         * A default so play callbacks need not implement it; only the record tick calls it.
         */
        default void onRecordDuration(long duration) {}
    }
}
