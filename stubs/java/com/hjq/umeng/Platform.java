// Stand-in for the hjq "umeng" module (com.hjq.umeng), never published: only the members the app calls.
package com.hjq.umeng;

public enum Platform {
    WECHAT("com.tencent.mm"), CIRCLE("com.tencent.mm"), QQ("com.tencent.mobileqq"), SINA("com.sina.weibo");

    /** the platform app that login and share go through */
    final String packageName;

    Platform(String packageName) {
        this.packageName = packageName;
    }
}
