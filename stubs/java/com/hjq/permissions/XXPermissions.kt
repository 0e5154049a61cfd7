// Stand-in for XXPermissions (com.hjq.permissions), not served here: only the members the app calls.
// Checks with Android's checkSelfPermission and asks through the activity's result registry.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.concurrent.atomic.AtomicInteger

/**
 * Asks only for the permissions not yet granted and splits the answer between onGranted and
 * onDenied; onDenied always gets never = false here, whereas XXPermissions passes true when the
 * user has chosen not to be asked again.
 */
class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()
    private var interceptor: IPermissionInterceptor? = null

    fun permission(vararg names: String) = apply { permissions.addAll(names) }

    fun interceptor(i: IPermissionInterceptor) = apply { interceptor = i }

    fun request(callback: OnPermissionCallback) {
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) return callback.onGranted(permissions, true)
        val activity = context as? ComponentActivity
            ?: return finish(denied.associateWith { false }, callback)
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "xxpermissions#" + seq.incrementAndGet(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            finish(result, callback)
        }
        launcher.launch(denied.toTypedArray())
    }

    private fun finish(result: Map<String, Boolean>, callback: OnPermissionCallback) {
        val granted = permissions.filter { result[it] ?: true }
        val refused = permissions - granted.toSet()
        if (granted.isNotEmpty()) callback.onGranted(granted, refused.isEmpty())
        if (refused.isNotEmpty()) {
            interceptor?.deniedPermissionRequest(context, refused)
            callback.onDenied(refused, false)
        }
    }

    companion object {
        private val seq = AtomicInteger()

        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        @JvmStatic
        fun with(fragment: Fragment) = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun isGranted(context: Context, vararg names: String) = names.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
