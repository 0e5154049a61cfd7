// Stand-in for the hjq "umeng" module (com.hjq.umeng), never published: only the members the app calls.
package com.hjq.umeng;

public class UmengLogin {
    public interface OnLoginListener {
        void onSucceed(Platform platform, LoginData data);

        default void onError(Platform platform, Throwable t) {}

        default void onCancel(Platform platform) {}
    }

    public static class LoginData {
        private final String openid, name, avatar;
        private final boolean man;

        public LoginData(String openid, String name, String avatar, boolean man) {
            this.openid = openid;
            this.name = name;
            this.avatar = avatar;
            this.man = man;
        }

        public String getOpenid() { return openid; }

        public String getName() { return name; }

        public String getAvatar() { return avatar; }

        public boolean isMan() { return man; }
    }
}
