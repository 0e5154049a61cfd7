// Stand-in for vivo Push (com.vivo.push), not served here: only the members the app calls.
package com.vivo.push;

import android.content.Context;
import android.content.Intent;

import com.vivo.push.util.VivoPushException;

import java.util.UUID;

/**
 * turnOnPush registers the app: the listener gets 0 and the app's OpenClientPushMessageReceiver the regId
 * (a broadcast "com.vivo.pushclient.action.RECEIVE" to the app); the regId stays the same for the install.
 */
public class PushClient {
    private static PushClient instance;
    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) instance = new PushClient(context);
        return instance;
    }

    public void initialize(PushConfig config) throws VivoPushException {
        if (config == null || !config.agreePrivacyStatement) throw new VivoPushException("privacy statement not agreed");
        initialized = true;
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            if (listener != null) listener.onStateChanged(101);
            return;
        }
        android.content.SharedPreferences prefs = context.getSharedPreferences("vivo_push", Context.MODE_PRIVATE);
        String regId = prefs.getString("regId", null);
        if (regId == null) prefs.edit().putString("regId", regId = UUID.randomUUID().toString().replace("-", "")).apply();
        if (listener != null) listener.onStateChanged(0);
        context.sendBroadcast(new Intent("com.vivo.pushclient.action.RECEIVE").setPackage(context.getPackageName()).putExtra("regId", regId));
    }
}
