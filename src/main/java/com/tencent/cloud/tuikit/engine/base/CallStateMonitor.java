/*
 * Reports phone call start and end to a single CallStateListener as CALL_STATE_CONNECTED or
 * CALL_STATE_DISCONNECTED. From API 31 it watches AudioManager mode changes on the main executor.
 * On older versions it listens for TelephonyManager call-state changes instead. An off-hook state
 * there also schedules one delayed re-check, so a missed idle callback still ends the call.
 * Callbacks may repeat the same state, so the receiver has to drop duplicates itself.
 */
package com.tencent.cloud.tuikit.engine.base;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.Log;

import java.util.concurrent.TimeUnit;

public class CallStateMonitor {
    private static final String TAG = "CallStateMonitor";

    private static final int ANDROID_BUILD_VERSION_S = 31; // Android S

    /**
     * These are the only two values ever passed to the listener, whichever source produced them.
     */
    private static final int CALL_STATE_DISCONNECTED = 4;
    private static final int CALL_STATE_CONNECTED    = 3;

    private AudioManager mAudioManager;

    private AudioModeListener mAudioModeListener;

    private TelephonyManager        mTelephonyManager;
    private TelephonyStateListener  mTelephonyStateListener;

    public CallStateMonitor(final CallStateListener listener) {
        Context context = ContextUtils.getApplicationContext();
        // Returning here leaves every manager and listener unset, so no call state is ever
        // reported.
        if (context == null) {
            Log.e(TAG, "CallStateMonitor init failed. Context is null");
            return;
        }
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The branch picks the source once, and destroy tests the same version to decide what to
        // unregister.
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioModeListener = new AudioModeListener(listener);
            // The main executor delivers mode callbacks on the main thread, the same thread as the
            // telephony timeout handler.
            mAudioManager.addOnModeChangedListener(context.getMainExecutor(), mAudioModeListener);
        } else {
            mTelephonyStateListener = new TelephonyStateListener(listener);
            mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    public void destroy() {
        if (Build.VERSION.SDK_INT >= ANDROID_BUILD_VERSION_S) {
            mAudioManager.removeOnModeChangedListener(mAudioModeListener);
        } else if (mTelephonyManager != null) {
            mTelephonyManager.listen(mTelephonyStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyStateListener.cancelCallEndTimeout();
        }
    }

    private class TelephonyStateListener extends PhoneStateListener {
        private final Handler mHandler;
        /**
         * Delay between an off-hook report and the single check for an idle state.
         */
        private final long CALL_END_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(5); // 5 seconds

        private final   CallStateListener   mListener;
        private         Runnable            mCallEndTimeoutTask;

        public TelephonyStateListener(final CallStateListener listener) {
            // The handler is bound to the main looper, so timeout tasks always run on the main
            // thread.
            mHandler = new Handler(Looper.getMainLooper());
            mListener = listener;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Idle cancels any pending re-check before reporting disconnected. Ringing reports
            // nothing. Off-hook reports connected and arms the re-check.
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    cancelCallEndTimeout();
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    mListener.onCallStateChanged(CALL_STATE_CONNECTED);
                    scheduleCallEndTimeout();
                    break;
            }
        }

        // Re-checks the call state later in case the idle callback is missed.
        private void scheduleCallEndTimeout() {
            // Cancelling first keeps at most one re-check pending. Repeated off-hook events
            // therefore restart the delay instead of stacking tasks.
            cancelCallEndTimeout();
            mCallEndTimeoutTask = new Runnable() {
                @Override
                public void run() {
                    // This runs once, 5 seconds after off-hook. If the call is still active then,
                    // nothing is reported and nothing is rescheduled.
                    if (mTelephonyManager.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
                        cancelCallEndTimeout();
                        mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    }
                }
            };
            mHandler.postDelayed(mCallEndTimeoutTask, CALL_END_TIMEOUT_MS);
        }

        private void cancelCallEndTimeout() {
            if (mCallEndTimeoutTask != null) {
                mHandler.removeCallbacks(mCallEndTimeoutTask);
                mCallEndTimeoutTask = null;
            }
        }
    }

    private static class AudioModeListener implements AudioManager.OnModeChangedListener {
        private final CallStateListener mListener;

        public AudioModeListener(final CallStateListener listener) {
            mListener = listener;
        }

        @Override
        public void onModeChanged(int mode) {
            // Ringtone, in-call and communication modes all count as connected, and normal mode
            // counts as disconnected. Any other mode is ignored.
            switch (mode) {
                case AudioManager.MODE_RINGTONE:
                case AudioManager.MODE_IN_CALL:
                case AudioManager.MODE_IN_COMMUNICATION:
                    mListener.onCallStateChanged(CALL_STATE_CONNECTED);
                    break;
                case AudioManager.MODE_NORMAL:
                    mListener.onCallStateChanged(CALL_STATE_DISCONNECTED);
                    break;
            }
        }
    }

    public interface CallStateListener {
        void onCallStateChanged(int state);
    }
}
