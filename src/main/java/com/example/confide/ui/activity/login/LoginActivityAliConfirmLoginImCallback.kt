/*
 * Handles the end of IM login after confirmed login. Both success and error ask ActivityManager to
 * finish all activities, then start MainActivity from the login activity, so the user reaches the
 * main screen either way.
 */
package com.example.confide.ui.activity.login

import com.example.confide.im.listener.IUIKitCallback2
import com.example.confide.ui.activity.MainActivity
import com.pelsafen.ext.ActivityManager
import com.pelsafen.extension.start

class LoginActivityAliConfirmLoginImCallback constructor(private val activity: LoginActivity) :
    IUIKitCallback2<Boolean>() {

    override fun onSuccess(data: Boolean) {
        // Activities are finished before the start call, so MainActivity is the one left open.
        ActivityManager.getInstance().finishAllActivities()
        activity.start(MainActivity::class.java) {

        }
    }

    override fun onError(errCode: Int, errMsg: String) {
        ActivityManager.getInstance().finishAllActivities()
        activity.start(MainActivity::class.java) {

        }
    }

}
