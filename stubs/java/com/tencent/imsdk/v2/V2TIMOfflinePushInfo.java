// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), not served here: only the members the app calls.
package com.tencent.imsdk.v2;

public class V2TIMOfflinePushInfo {
    String title, desc;
    byte[] ext;
    boolean disable;

    public void setTitle(String title) { this.title = title; }

    public void setDesc(String desc) { this.desc = desc; }

    public void setExt(byte[] ext) { this.ext = ext; }

    public void disablePush(boolean disable) { this.disable = disable; }

    /**
     * Each vendor setter drops its argument in this stub, while the SDK keeps it for that vendor's
     * push.
     */
    public void setAndroidOPPOChannelID(String id) {}

    public void setAndroidOPPOCategory(String category) {}

    public void setAndroidOPPONotifyLevel(int level) {}

    public void setAndroidHuaWeiCategory(String category) {}

    public void setAndroidVIVOCategory(String category) {}

    public void setAndroidXiaoMiChannelID(String id) {}

    public void setAndroidHuaWeiImage(String url) {}

    public void setAndroidHonorImage(String url) {}
}
