// Stand-in for TUICore (com.tencent.qcloud.tuicore), not served here: only the members the app calls.
package com.tencent.qcloud.tuicore;

import android.content.Context;

/** TUICore's page router; the app only starts it. */
public class TUIRouter {
    private static Context context;

    public static void init(Context context) {
        TUIRouter.context = context.getApplicationContext();
    }
}
