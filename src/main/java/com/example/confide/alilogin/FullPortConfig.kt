/*
 * Builds the one-tap login authorization page in a full-screen portrait layout on top of
 * PhoneNumberAuthHelper. configAuthPage first installs a click listener that stores the privacy
 * checkbox state in serverCheckout and calls ALiLogin.quit() for three other event codes. It then
 * replaces any earlier custom views with the "other number" view, builds an AuthUIConfig and hands
 * it to the helper. Bottom-anchored sizes are chained from LoginOtherMarginBottom, while top
 * offsets position a 480 dp block centered on the screen height. For example, a screen height of
 * 800 after ScreenUtil.px2dp gives (800 - 480) / 2 = 160, so the logo sits at 160, the number
 * field at 254 and the slogan at 299; integer division drops any half unit.
 */
package com.example.confide.alilogin

import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import com.example.confide.R
import com.pelsafen.utils.ScreenUtil
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

import org.json.JSONException
import org.json.JSONObject

/**
 * 一键登录授权页：全屏竖屏样式
 */
class FullPortConfig(context: Context, authHelper: PhoneNumberAuthHelper) :
    BaseUIConfig(context, authHelper) {
    /**
     * Used for both the logo width and its height, so the logo stays square.
     */
    private val LogoWH = 60
    private val LoginBtnHeight = 44
    private val LoginOtherBtnHeight = 44
    private val LoginBtnMarginHorizontal = 30
    private val PolicyNoteHeight = 45
    /**
     * Base of the bottom-anchored chain: the other-number view is built from this margin and
     * LoginOtherBtnHeight, and the values below stack upward from it.
     */
    private val LoginOtherMarginBottom = 60
    /**
     * 60 + 44 + 14 = 118, so the login button's bottom edge sits 14 above the top edge of the
     * other-number view.
     */
    private val LoginBtnMarginBottom =
        LoginOtherMarginBottom + LoginOtherBtnHeight + 14
    /**
     * 118 + 64 = 182, the bottom offset for the privacy text, which places it above the login
     * button.
     */
    private val PolicyMarginBottom = LoginBtnMarginBottom + 64
    private val PolicyNoteMarginBottom = LoginBtnMarginBottom + 106

    // 授权页面的总高度
    private val layoutHeight = 480

    // 最顶部的距离
    private val layoutTopOffset = (ScreenUtil.px2dp(ScreenUtil.getScreenHeight()) - layoutHeight) / 2

    // logo距离layout最顶部的距离
    private val LogoOffsetY = layoutTopOffset

    // 号码栏距离layout最顶部的距离
    private val NumberOffsetY = layoutTopOffset + 94

    //  slogan距离layout最顶部的距离
    private val SloganOffsetY = layoutTopOffset + 139

    /**
     * Call order matters here: the listener and custom view are registered before the UI config is
     * created and applied at the end.
     */
    override fun configAuthPage() {

        // 设置授权页点击监听回调 授权页所有控件的点击时间都将通过此方法回调
        mAuthHelper.setUIClickListener { code, context, params ->
            var jsonObj: JSONObject? = null
            // When params is empty, jsonObj stays null and the checkbox state below resolves to
            // false.
            try {
                if (!TextUtils.isEmpty(params)) {
                    jsonObj = JSONObject(params)
                }
            } catch (e: JSONException) {
                // Malformed JSON falls back to an empty object, so optBoolean reads false instead
                // of throwing out of the listener.
                jsonObj = JSONObject()
            }
            // Codes not listed here are ignored.
            when (code) {
                "700003" -> {
                    // 隐私协议勾选状态
                    serverCheckout = jsonObj != null && jsonObj.optBoolean("isChecked")
                }
                "700000", "700010", "700011" -> {
                    // All three codes share the same handling and hand off to ALiLogin.quit().
                    ALiLogin.quit()
                }
            }

        }

        // 移除自定义控件和自定义控件配置
        mAuthHelper.removeAuthRegisterXmlConfig()
        // Both XML and view registrations are cleared before the single view below is added, so a
        // repeated configAuthPage call does not leave earlier custom views attached alongside the
        // new one.
        mAuthHelper.removeAuthRegisterViewConfig()


        //  添加自定义控件："其他号码登陆"
        mAuthHelper.addAuthRegistViewConfig(
            "useOtherPhoneNumLogin",
            AuthRegisterViewConfig.Builder()
                .setView(
                    initOtherPhoneView(
                        LoginOtherMarginBottom,
                        LoginOtherBtnHeight,
                        LoginBtnMarginHorizontal
                    )
                )
                .setRootViewId(AuthRegisterViewConfig.RootViewId.ROOT_VIEW_ID_BODY)
                .build()
        )

        mAuthHelper.setAuthPageUseDayLight(false)
        // Android 8.0 上跟随下层界面方向，其余版本按传感器竖屏
        val screenOrientation =
            if (Build.VERSION.SDK_INT == 26) ActivityInfo.SCREEN_ORIENTATION_BEHIND else ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

        /**
         * 设置授权页面界面UI
         */
        AuthUIConfig.Builder()
            .setSwitchAccHidden(true)
            .setLogBtnToastHidden(true)
            .setStatusBarColor(Color.WHITE)
            .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LOW_PROFILE)
            .setLightColor(true)
            .setNavReturnImgDrawable(null) // 导航栏返回图标隐藏
            .setNavText("")
            .setNavColor(Color.WHITE)
            .setLogoImgDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.mipmap.ic_launcher
                )
            ) // logo的图片资源
            .setLogoOffsetY(LogoOffsetY) // logo的y偏移
            .setLogoWidth(LogoWH)
            .setLogoHeight(LogoWH)
            .setNumberColor(
                ContextCompat.getColor(
                    mContext,
                    com.pelsafen.base.R.color.color_333True
                )
            )
            .setNumberSizeDp(28)
            .setNumFieldOffsetY(NumberOffsetY)
            .setSloganText(mContext.getString(R.string.sloganText))
            .setSloganTextColor(ContextCompat.getColor(mContext, R.color.color_999999True))
            .setSloganTextSizeDp(12)
            .setSloganOffsetY(SloganOffsetY)
            .setLogBtnText(mContext.getString(R.string.OneClickLogin))
            .setLogBtnTextColor(Color.WHITE)
            .setLogBtnTextSizeDp(14)
            .setLogBtnHeight(LoginBtnHeight)
            .setLogBtnMarginLeftAndRight(LoginBtnMarginHorizontal)
            .setLogBtnOffsetY_B(LoginBtnMarginBottom)
            .setLogBtnBackgroundDrawable(
                ContextCompat.getDrawable(
                    mContext,
                    R.drawable.bg_363437_r5
                )
            ) // 登录按钮背景
            .setPrivacyBefore(mContext.getString(R.string.privacyBefore)) // 运营商tips前缀
            .setAppPrivacyColor( // 自定义条款和运营商tips的颜色
                ContextCompat.getColor(mContext, R.color.color_999999True),
                ContextCompat.getColor(mContext, R.color.color_63ADF6)
            )
            .setAppPrivacyOne(
                "《" + mContext.getString(R.string.xieyi_one) + "》",
                "https://app.sample-host.example/index/index/agreement"
            ) // 第一条款
            .setAppPrivacyTwo(
                "《" + mContext.getString(R.string.xieyi_two) + "》",
                "https://app.sample-host.example/index/index/privacy"
            )
            .setVendorPrivacyPrefix("《")
            .setVendorPrivacySuffix("》")
            .setPrivacyTextSizeDp(13)
            .setPrivacyOffsetY_B(PolicyMarginBottom)
            .setPrivacyMargin(LoginBtnMarginHorizontal)

            //设置隐私栏文字左对齐：
            .setProtocolGravity(Gravity.START)

            //WebView
            .setWebNavReturnImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_back))
            .setWebNavTextSizeDp(16)
            .setWebNavTextColor(ContextCompat.getColor(mContext, com.pelsafen.base.R.color.color_333True))
            .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.whiteTrue))
            .setWebNavColor(ContextCompat.getColor(mContext, R.color.whiteTrue))

            //弹窗模式
            .setPrivacyAlertIsNeedShow(true)
            .setPrivacyAlertIsNeedAutoLogin(true)
            .setPrivacyAlertMaskIsNeedShow(true)
            .setPrivacyAlertCloseBtnShow(false)
            .setPrivacyAlertBackgroundColor(ContextCompat.getColor(mContext, R.color.whiteTrue))
            .setPrivacyAlertWidth(300) // 宽度
            .setPrivacyAlertHeight(200) // 高度
            .setPrivacyAlertAlignment(Gravity.CENTER)// 位置
            .setPrivacyAlertCornerRadiusArray(intArrayOf(5, 5, 5, 5))
            .setPrivacyAlertTitleTextSize(16)
            .setPrivacyAlertContentTextSize(12)
            .setPrivacyAlertContentHorizontalMargin(15) // 内容左右边距
            .setPrivacyAlertContentVerticalMargin(8) // 内容上边距
            .setPrivacyAlertContentAlignment(Gravity.CENTER) // 内容左右位置
            .setPrivacyAlertTitleColor(ContextCompat.getColor(mContext, R.color.color_101010True))
            .setPrivacyAlertBtnWidth(180)
            .setPrivacyAlertBtnHeigth(44)
            .setPrivacyAlertBtnBackgroundImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_363437_r5))
            .setPrivacyAlertBtnTextColor(ContextCompat.getColor(mContext, R.color.whiteTrue))//弹窗上的文本颜色
            .setCheckboxHidden(false)
            .setCheckBoxWidth(18)
            .setCheckBoxHeight(18)
            .setCheckedImgDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_checked_circle))// 选中时候的图
            .setScreenOrientation(screenOrientation)
            .setAuthPageActIn("activity_in_bottom", "anim_no")
            .setAuthPageActOut("anim_no", "activity_out_bottom")

            .create().let {
                // create() turns the whole builder chain into one AuthUIConfig, and the helper
                // receives it only after every setting above is applied.
                mAuthHelper.setAuthUIConfig(it)
            }
    }
}
