// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;

/**
 * The auth page's look. The plain page here shows the slogan, the privacy names and the login button text;
 * the other settings are taken and not used.
 */
public class AuthUIConfig {
    String sloganText = "", logBtnText = "", privacyBefore = "", privacyOne = "", privacyTwo = "";

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setSloganText(String a) { config.sloganText = a; return this; }

        public Builder setLogBtnText(String a) { config.logBtnText = a; return this; }

        public Builder setPrivacyBefore(String a) { config.privacyBefore = a; return this; }

        /**
         * The second argument, the agreement's link, is dropped here, so the page can only show
         * the name; in the Aliyun SDK that link opens the agreement.
         */
        public Builder setAppPrivacyOne(String a, String b) { config.privacyOne = a; return this; }

        public Builder setAppPrivacyTwo(String a, String b) { config.privacyTwo = a; return this; }

        public Builder setSwitchAccHidden(boolean a) { return this; }
        /**
         * Taken and dropped: the plain page shows no toast for an unticked box, whereas the Aliyun
         * page shows one by default and this setter hides it.
         */
        public Builder setLogBtnToastHidden(boolean a) { return this; }
        public Builder setStatusBarColor(int a) { return this; }
        public Builder setStatusBarUIFlag(int a) { return this; }
        public Builder setLightColor(boolean a) { return this; }
        public Builder setNavReturnImgDrawable(Drawable a) { return this; }
        public Builder setNavText(String a) { return this; }
        public Builder setNavColor(int a) { return this; }
        public Builder setLogoImgDrawable(Drawable a) { return this; }
        public Builder setLogoOffsetY(int a) { return this; }
        public Builder setLogoWidth(int a) { return this; }
        public Builder setLogoHeight(int a) { return this; }
        public Builder setNumberColor(int a) { return this; }
        public Builder setNumberSizeDp(int a) { return this; }
        public Builder setNumFieldOffsetY(int a) { return this; }
        public Builder setSloganTextColor(int a) { return this; }
        public Builder setSloganTextSizeDp(int a) { return this; }
        public Builder setSloganOffsetY(int a) { return this; }
        public Builder setLogBtnTextColor(int a) { return this; }
        public Builder setLogBtnTextSizeDp(int a) { return this; }
        public Builder setLogBtnHeight(int a) { return this; }
        public Builder setLogBtnMarginLeftAndRight(int a) { return this; }
        public Builder setLogBtnOffsetY_B(int a) { return this; }
        public Builder setLogBtnBackgroundDrawable(Drawable a) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder setVendorPrivacyPrefix(String a) { return this; }
        public Builder setVendorPrivacySuffix(String a) { return this; }
        public Builder setPrivacyTextSizeDp(int a) { return this; }
        public Builder setPrivacyOffsetY_B(int a) { return this; }
        public Builder setPrivacyMargin(int a) { return this; }
        public Builder setProtocolGravity(int a) { return this; }
        public Builder setWebNavReturnImgDrawable(Drawable a) { return this; }
        public Builder setWebNavTextSizeDp(int a) { return this; }
        public Builder setWebNavTextColor(int a) { return this; }
        public Builder setWebViewStatusBarColor(int a) { return this; }
        public Builder setWebNavColor(int a) { return this; }
        public Builder setPrivacyAlertIsNeedShow(boolean a) { return this; }
        public Builder setPrivacyAlertIsNeedAutoLogin(boolean a) { return this; }
        public Builder setPrivacyAlertMaskIsNeedShow(boolean a) { return this; }
        public Builder setPrivacyAlertCloseBtnShow(boolean a) { return this; }
        public Builder setPrivacyAlertBackgroundColor(int a) { return this; }
        public Builder setPrivacyAlertWidth(int a) { return this; }
        public Builder setPrivacyAlertHeight(int a) { return this; }
        public Builder setPrivacyAlertAlignment(int a) { return this; }
        public Builder setPrivacyAlertCornerRadiusArray(int[] a) { return this; }
        public Builder setPrivacyAlertTitleTextSize(int a) { return this; }
        public Builder setPrivacyAlertContentTextSize(int a) { return this; }
        public Builder setPrivacyAlertContentHorizontalMargin(int a) { return this; }
        public Builder setPrivacyAlertContentVerticalMargin(int a) { return this; }
        public Builder setPrivacyAlertContentAlignment(int a) { return this; }
        public Builder setPrivacyAlertTitleColor(int a) { return this; }
        public Builder setPrivacyAlertBtnWidth(int a) { return this; }
        public Builder setPrivacyAlertBtnHeigth(int a) { return this; }
        public Builder setPrivacyAlertBtnBackgroundImgDrawable(Drawable a) { return this; }
        public Builder setPrivacyAlertBtnTextColor(int a) { return this; }
        public Builder setCheckboxHidden(boolean a) { return this; }
        public Builder setCheckBoxWidth(int a) { return this; }
        public Builder setCheckBoxHeight(int a) { return this; }
        public Builder setCheckedImgDrawable(Drawable a) { return this; }
        public Builder setScreenOrientation(int a) { return this; }
        public Builder setAuthPageActIn(String a, String b) { return this; }
        public Builder setAuthPageActOut(String a, String b) { return this; }

        public AuthUIConfig create() { return config; }
    }
}
