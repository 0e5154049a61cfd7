/*
 * Extension helpers for screens: a WebActivity launcher, two profile checks, three permission
 * wrappers and a view-count formatter. Each profile check returns its Boolean at once, and when it
 * returns false it only shows a tip dialog. Navigation to the editing screen happens later, and
 * only if the user taps the dialog's sure_btn. Each permission wrapper runs its callback only when
 * the `all` flag is true, so a partial grant does nothing.
 */
package com.example.confide.ext

import android.Manifest
import android.app.Activity
import android.content.Intent

import com.example.confide.ui.activity.mine.UserInfoSettingActivity
import com.example.confide.ui.activity.mood.LookReleaseActivity
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserManager
import com.pelsafen.base.R
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.requestPerm
import com.pelsafen.extension.start
import com.pelsafen.extension.startCode

import java.text.DecimalFormat

/**
 * The title and url are passed as intent extras under the keys "title" and "url", which
 * WebActivity must read with the same names.
 */
fun Activity.jumpToWebActivity(title: String, url: String) {
    start(WebActivity::class.java) {
        putExtra("title", title)
        putExtra("url", url)
    }
}

fun Activity.informationComplete(): Boolean {
    // If UserManager.get() returns null, gender is null and passes the != 0 test, but the birthday
    // test yields null rather than false, so the dialog branch runs.
    return if (UserManager.get()?.gender != 0//性别
        && UserManager.get()?.birthday?.isEmpty() == false//生日
    ) {
        true
    } else {
        //先完善信息
        this.showTipDialog(
            "信息未完善，请先完善您的个人信息！"
        ) {
            if (it.id == R.id.sure_btn) {
                start(UserInfoSettingActivity::class.java) {

                }
            }
        }
        // False is returned before the user answers the dialog, so callers should stop their
        // action rather than wait.
        false
    }
}

/**
 * 检查形象信息状态，2 时通过，否则弹窗提示并引导去发布页
 */
fun Activity.informationCompleteLook(myUserInfo: LoginUser?, requestCode: Int = -1): Boolean {
    // Status 2 passes; 1 and 3 show their own messages; a null user, a null status or any other
    // value falls to the "信息异常" branch. Every failing branch offers the same route to
    // LookReleaseActivity.
    return when {
        (myUserInfo?.introduce_status != null && myUserInfo.introduce_status == 2) -> {
            true
        }
        myUserInfo?.introduce_status != null && myUserInfo.introduce_status == 1 -> {
            this.showTipDialog(
                "信息未完善，请先完善个人信息！"
            ) {
                if (it.id == R.id.sure_btn) {
                    // The default of -1 means no request code, so a plain startActivity is used;
                    // any other value is passed through startCode.
                    if (requestCode != -1) {
                        this.startCode(LookReleaseActivity::class.java, requestCode)
                    } else {
                        this.startActivity(Intent(this, LookReleaseActivity::class.java))
                    }
                }
            }
            false
        }
        myUserInfo?.introduce_status != null && myUserInfo.introduce_status == 3 -> {//真人认证未通过
            this.showTipDialog(
                "真人认证未通过，请重新上传图片！"
            ) {
                if (it.id == R.id.sure_btn) {
                    if (requestCode != -1) {
                        this.startCode(LookReleaseActivity::class.java, requestCode)
                    } else {
                        this.startActivity(Intent(this, LookReleaseActivity::class.java))
                    }
                }
            }
            false
        }
        else -> {
            this.showTipDialog(
                "信息异常，请重新填写！"
            ) {
                if (it.id == R.id.sure_btn) {
                    if (requestCode != -1) {
                        this.startCode(LookReleaseActivity::class.java, requestCode)
                    } else {
                        this.startActivity(Intent(this, LookReleaseActivity::class.java))
                    }
                }
            }
            false
        }
    }
}


/**
 * 读写日历权限
 */
fun Activity.getArlm(
    callback: () -> Unit,
) {
    // Both calendar permissions are requested together, and the callback needs both of them
    // granted.
    this.requestPerm({
        add(Manifest.permission.READ_CALENDAR)
        add(Manifest.permission.WRITE_CALENDAR)
    }, { _, all ->
        if (all) {
            callback()
        }
    })
}

/**
 * 摄像头权限
 */
fun Activity.getCamera(
    callback: () -> Unit,
) {
    this.requestPerm({
        add(Manifest.permission.CAMERA)
    }, { _, all ->
        if (all) {
            callback()
        }
    })
}


/**
 * 录音，拍照
 */
fun Activity.getCameraMic(
    callback: () -> Unit,
) {
    this.requestPerm({
        add(Manifest.permission.CAMERA)
        add(Manifest.permission.RECORD_AUDIO)
    }, { _, all ->
        if (all) {
            callback()
        }
    })
}

/**
 * Values below 10000, negatives included, are shown as-is. Larger values are divided by 10000 and
 * shown with exactly two decimals plus 万, e.g. 12345 → 1.2345 → "1.23万" and 10000 → "1.00万".
 */
fun Int.formatViews(): String {
    return if (this < 10000) {
        this.toString()
    } else {
        val tenThousand = this.toDouble() / 10000
        // DecimalFormat built from a pattern uses the default locale's symbols, so the decimal
        // separator can differ by device locale.
        val formatter = DecimalFormat("0.00")
        formatter.format(tenThousand) + "万"
    }
}
