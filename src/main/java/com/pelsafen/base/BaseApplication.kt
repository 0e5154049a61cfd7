package com.pelsafen.base

import android.app.Application
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** The app's Application base: keeps the running instance for code without a Context; sets the list pull header/footer. */
open class BaseApplication : Application() {

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun get(): BaseApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
    }
}
