/*
 * Base for auth-page layouts. It holds the application context and the auth helper, and gives
 * subclasses a builder for a bottom-anchored "other phone number" row. init always returns
 * FullPortConfig, and ALiLogin calls configAuthPage on it before requesting a token.
 */
package com.example.confide.alilogin

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.example.confide.R
import com.example.confide.ui.activity.login.LoginActivity
import com.pelsafen.utils.ScreenUtil
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper

abstract class BaseUIConfig(context: Context, authHelper: PhoneNumberAuthHelper) {

    // 服务是否勾选
    protected var serverCheckout = false

    var mContext: Context

    var mAuthHelper: PhoneNumberAuthHelper

    /**
     * 初始化其他手机号登录按钮
     */
    protected fun initOtherPhoneView(marginBottom: Int, height: Int, marginLR: Int): LinearLayout {
        val inflate: View = View.inflate(mContext, R.layout.layout_alilogin_other_phone_number, null)
        val otherPhoneNumber: LinearLayout = inflate as LinearLayout
        // Height, bottom margin and side margins are given in dip and converted to pixels, with
        // the same marginLR used on both sides.
        val layoutParams =
            RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dip2px(mContext, height.toFloat()))
        layoutParams.bottomMargin = ScreenUtil.dip2px(mContext, marginBottom.toFloat())
        layoutParams.leftMargin = ScreenUtil.dip2px(mContext, marginLR.toFloat())
        layoutParams.rightMargin = ScreenUtil.dip2px(mContext, marginLR.toFloat())
        // ALIGN_PARENT_BOTTOM makes marginBottom the gap from the parent's bottom edge.
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        otherPhoneNumber.layoutParams = layoutParams
        otherPhoneNumber.findViewById<View>(R.id.other_phone_number)!!.setOnClickListener {
            // Opens LoginActivity with true, while the token-failure path in ALiLogin passes
            // false.
            LoginActivity.open(mContext, true)
        }
        return otherPhoneNumber
    }

    /**
     * 配置授权页面
     */
    abstract fun configAuthPage()

    fun onResume() {
    }

    companion object {
        /**
         * Always returns FullPortConfig, whatever the context.
         */
        fun init(context: Context, authHelper: PhoneNumberAuthHelper): BaseUIConfig {
            return FullPortConfig(context, authHelper)
        }
    }

    init {
        // The application context is stored, so the inflate in initOtherPhoneView never uses an
        // Activity context.
        mContext = context.getApplicationContext()
        mAuthHelper = authHelper
    }
}
