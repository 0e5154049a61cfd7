// Stand-in for vivo Push (com.vivo.push), not served here: only the members the app calls.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.hasExtra("regId")) onReceiveRegId(context, intent.getStringExtra("regId"));
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onForegroundMessageArrived(UPSNotificationMessage message) {
    }
}
