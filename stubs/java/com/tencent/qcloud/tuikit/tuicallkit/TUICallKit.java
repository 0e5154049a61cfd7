// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, the app's customised fork), not served here: only the members the app calls.
package com.tencent.qcloud.tuikit.tuicallkit;

import android.content.Context;
import android.content.Intent;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuicallkit.manager.CallManager;
import com.tencent.qcloud.tuikit.tuicallkit.view.CallMainActivity;

import java.util.List;

/** Places calls from the logged-in IM user through the engine and opens the call screen. */
public class TUICallKit {
    private static TUICallKit instance;
    private final Context context;
    private boolean floatWindow;

    private TUICallKit(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized TUICallKit createInstance(Context context) {
        if (instance == null) instance = new TUICallKit(context);
        CallManager.instance.observe(TUICallEngine.createInstance(context));
        return instance;
    }

    /**
     * The flag is only stored here. In TUICallKit, it lets the call screen shrink to a floating
     * window.
     */
    public void enableFloatWindow(boolean enable) {
        floatWindow = enable;
    }

    public void calls(List<String> userIdList, TUICallDefine.MediaType mediaType, TUICallDefine.CallParams params,
                      TUICommonDefine.Callback callback) {
        String self = V2TIMManager.getInstance().getLoginUser();
        if (self == null || userIdList == null || userIdList.isEmpty() || userIdList.contains(null) || userIdList.contains(self)) {
            if (callback != null) callback.onError(-1, self == null ? "not logged in" : "invalid callee list");
            return;
        }
        TUICallEngine.createInstance(context).call(self, userIdList, mediaType, new TUICommonDefine.Callback() {
            @Override
            public void onSuccess() {
                context.startActivity(new Intent(context, CallMainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                if (callback != null) callback.onSuccess();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (callback != null) callback.onError(errCode, errMsg);
            }
        });
    }
}
