// Stand-in for TUICallKit (com.tencent.qcloud.tuikit.tuicallkit, the app's customised fork), not served here: only the members the app calls.
package com.tencent.qcloud.tuikit.tuicallkit;

/** The kit's own resources, added to the app's table from stubs/res. */
public final class R {
    public static final class raw {
        public static final int phone_call = com.example.confide.R.raw.phone_call;
        public static final int phone_wait = com.example.confide.R.raw.phone_wait;
    }
}
