// Stand-in for TUICore (com.tencent.qcloud.tuicore), not served here: only the members the app calls.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;

/** Starts the IM SDK and logs in through it, as TUICore does for its components; the work starts after the call returns. */
public class TUILogin {
    private static boolean initialized;

    public static void login(Context context, int sdkAppId, String userId, String userSig, TUICallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialized) initialized = V2TIMManager.getInstance().initSDK(context, sdkAppId, new V2TIMSDKConfig());
            loginIM(userId, userSig, callback);
        });
    }

    private static void loginIM(String userId, String userSig, TUICallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) callback.onError(code, desc);
            }
        });
    }
}
