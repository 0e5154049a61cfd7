// Stand-in for Huawei HMS Push (com.huawei.hms.push), not served here: only the members the app calls.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/** The push service gets its token as an intent (message_type "new_token", device_token) from the push system. */
public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) handleIntentMessage(intent);
        return START_NOT_STICKY;
    }

    public void handleIntentMessage(Intent intent) {
        if ("new_token".equals(intent.getStringExtra("message_type"))) {
            Bundle extras = intent.getExtras();
            onNewToken(intent.getStringExtra("device_token"), extras == null ? new Bundle() : extras);
        }
    }

    /** hands the token on to onNewToken(String) */
    public void onNewToken(String token, Bundle bundle) {
        onNewToken(token);
    }

    public void onNewToken(String token) {
    }
}
