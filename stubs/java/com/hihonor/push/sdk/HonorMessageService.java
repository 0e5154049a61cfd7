// Stand-in for Honor Push (com.hihonor.push.sdk), not served here: only the members the app calls.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The push service gets its token as an intent (extra push_token) from the push system. */
public class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String token = intent == null ? null : intent.getStringExtra("push_token");
        if (token != null) onNewToken(token);
        return START_NOT_STICKY;
    }

    public void onNewToken(String token) {
    }
}
