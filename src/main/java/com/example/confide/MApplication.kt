package com.example.confide

import android.app.Application
import android.content.Context
import android.net.http.HttpResponseCache
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.multidex.MultiDex
import com.drake.statelayout.StateConfig
import com.drake.tooltip.ToastConfig
import com.drake.tooltip.interfaces.ToastFactory
import com.example.confide.im.utils.IMSDKManger
import com.example.confide.utils.BrandUtil
import com.example.confide.utils.ThemeManager
import com.example.confide.utils.WechatManager
import com.fm.openinstall.OpenInstall
import com.heytap.msp.push.HeytapPushManager
import com.hjq.umeng.UmengClient
import com.pelsafen.api.InitNet
import com.pelsafen.base.BaseApplication
import com.pelsafen.ext.ActivityManager
import com.pelsafen.utils.SPUtil
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.commonsdk.utils.UMUtils
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.EmojiProvider
import com.vanniktech.emoji.emoji.EmojiCategory
import com.vanniktech.emoji.ios.category.ActivitiesCategory
import com.vanniktech.emoji.ios.category.AnimalsAndNatureCategory
import com.vanniktech.emoji.ios.category.FoodAndDrinkCategory
import com.vanniktech.emoji.ios.category.ObjectsCategory
import com.vanniktech.emoji.ios.category.SmileysAndPeopleCategory
import com.vanniktech.emoji.ios.category.SymbolsCategory
import com.vanniktech.emoji.ios.category.TravelAndPlacesCategory
import com.vivo.push.PushClient
import com.vivo.push.PushConfig
import com.vivo.push.util.VivoPushException
import com.xiaomi.mipush.sdk.MiPushClient
import java.io.File

class MApplication : BaseApplication() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    companion object {
        private lateinit var INSTANCE: MApplication

        fun get(): MApplication {
            return INSTANCE
        }
    }

    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        ActivityManager.getInstance().init(this)
        UmengClient.preInit(INSTANCE)
        val themeInt = ThemeManager.getCurrentTheme(this)
        ThemeManager.applyTheme(themeInt)
        if (UMUtils.isMainProgress(INSTANCE)) {
            OpenInstall.preInit(INSTANCE)
        }
        if (SPUtil.getBoolean("IS_AGREE", false)) {
            initConfig()
        }


    }

    //初始化方法
    fun initConfig() {
        //网络请求
        InitNet.initNetHttp(this, SPUtil["AUTHORIZATION"]!!)
        //初始化emoji表情包
        EmojiManager.install(MyEmojiProvider.emojiProviderInstance)
        //缓存初始化
        HttpResponseCache.install(File(applicationContext.cacheDir, "http"), 128 * 1024 * 1024.toLong())
        //分享初始化
        UmengClient.init(INSTANCE, false)
        //bugly集成
        CrashReport.initCrashReport(INSTANCE, "YOUR_BUGLY_APP_ID", false)
        //吐司的统一配置
        initToast()
        //设置占位图
        StateConfig.setEmptyLayout(com.pelsafen.base.R.layout.layout_common_empty)
        StateConfig.setLoadingLayout(com.pelsafen.base.R.layout.layout_common_loding)
        //微信初始化
        WechatManager.init(this)
        //IM初始化
        IMSDKManger.init(this, 0)
        if (UMUtils.isMainProgress(INSTANCE)) {
            OpenInstall.clipBoardEnabled(true)
            OpenInstall.init(INSTANCE)
            if (BrandUtil.isBrandXiaoMi()) { // 接入厂商推送: 小米注册
                //小米推送
                MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY")
            } else if (BrandUtil.isBrandOppo()) { // 接入厂商推送: oppo注册
                //OPPO推送
                HeytapPushManager.init(this, false)
            } else if (BrandUtil.isBrandVivo()) {
                //VIVO推送
                try {
                    val config = PushConfig.Builder().agreePrivacyStatement(true).build()
                    PushClient.getInstance(this).initialize(config)
                } catch (e: VivoPushException) {
                    e.printStackTrace()
                }
                PushClient.getInstance(applicationContext).turnOnPush {
                }
            }
        }
    }

    /**
     * 设置吐司的统一样式
     */
    private fun initToast() {
        ToastConfig.initialize(MApplication.get(), object : ToastFactory {
            override fun onCreate(
                context: android.app.Application,
                message: CharSequence,
                duration: Int,
                tag: Any?
            ): Toast {
                return Toast.makeText(context, message, duration).also { toast ->
                    View.inflate(context, R.layout.view_toast, null).apply {
                        findViewById<TextView>(R.id.message)!!.text = message
                    }.also { layout ->
                        toast.view = layout
                        toast.setGravity(Gravity.BOTTOM, 0, 0)
                    }
                }
            }
        })
    }

    class MyEmojiProvider : EmojiProvider {
        override fun getCategories(): Array<EmojiCategory> {
            return arrayOf(
                SmileysAndPeopleCategory(),
                AnimalsAndNatureCategory(),
                FoodAndDrinkCategory(),
                ActivitiesCategory(),
                TravelAndPlacesCategory(),
                ObjectsCategory(),
                SymbolsCategory()
            )
        }

        companion object {
            //emoji表情包适配
            val emojiProviderInstance: MyEmojiProvider = MyEmojiProvider()
        }
    }

}
