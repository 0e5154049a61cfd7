// Stand-in for Xiaomi Push (com.xiaomi.mipush.sdk), not served here: only the members the app calls.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.UUID;

/**
 * registerPush registers the app: its PushMessageReceiver gets the "register" command with result 0 and the
 * regId (a broadcast "com.xiaomi.mipush.RECEIVE_MESSAGE" to the app); the regId stays the same for the install.
 */
public class MiPushClient {
    public static final String COMMAND_REGISTER = "register";

    public static void registerPush(Context context, String appID, String appToken) {
        String regId = null;
        long result = 1; // not 0: registration failed
        if (!TextUtils.isEmpty(appID) && !TextUtils.isEmpty(appToken)) {
            SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
            regId = prefs.getString("regId", null);
            if (regId == null) prefs.edit().putString("regId", regId = UUID.randomUUID().toString().replace("-", "")).apply();
            result = 0;
        }
        ArrayList<String> args = new ArrayList<>();
        if (regId != null) args.add(regId);
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra("command", COMMAND_REGISTER).putExtra("resultCode", result).putStringArrayListExtra("args", args));
    }
}
