package com.pelsafen.base

import android.app.Application

/** The app's Application base: keeps the running instance for code without a Context. */
open class BaseApplication : Application() {

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun get(): BaseApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
    }
}
