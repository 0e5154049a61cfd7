// Stand-in for the hjq "umeng" module (com.hjq.umeng), never published: only the members the app calls.
package com.hjq.umeng;

import android.app.Activity;
import android.content.Intent;

/** Shares a link as text to the platform's app (ACTION_SEND); returns false when that app is not installed. */
public class UmengShare {
    private static boolean share(Activity activity, Platform platform, String url, String title, String description) {
        if (!UmengClient.isAppInstalled(activity, platform)) return false;
        activity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.packageName)
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url));
        return true;
    }

    public static boolean shareWechat(Activity activity, String url, String title, String description, String imageUrl) {
        return share(activity, Platform.WECHAT, url, title, description);
    }

    public static boolean shareCircle(Activity activity, String url, String title, String description, String imageUrl) {
        return share(activity, Platform.CIRCLE, url, title, description);
    }

    public static boolean shareQQ(Activity activity, String url, String title, String description, String imageUrl) {
        return share(activity, Platform.QQ, url, title, description);
    }

    public static boolean shareWeibo(Activity activity, String url, String title, String description, String imageUrl) {
        return share(activity, Platform.SINA, url, title, description);
    }
}
