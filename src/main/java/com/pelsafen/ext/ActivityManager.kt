package com.pelsafen.ext

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** The stack of open activities, kept from the Application's lifecycle callbacks once [init] ran. */
class ActivityManager private constructor() : Application.ActivityLifecycleCallbacks {

    companion object {
        private val instance = ActivityManager()

        @JvmStatic
        fun getInstance() = instance
    }

    private val activities = ArrayList<Activity>()

    /** The activity created last that is still open. */
    val topActivity: Activity? get() = activities.lastOrNull()

    fun init(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    /** Finishes every open activity (e.g. on logout, before the login screen starts). */
    fun finishAllActivities() {
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities.add(activity) }
    override fun onActivityDestroyed(activity: Activity) { activities.remove(activity) }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
