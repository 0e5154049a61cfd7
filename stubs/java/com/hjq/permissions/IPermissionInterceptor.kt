// Stand-in for XXPermissions' IPermissionInterceptor (com.hjq.permissions), not served here.
package com.hjq.permissions

import android.content.Context

interface IPermissionInterceptor {
    fun deniedPermissionRequest(context: Context, permissions: List<String>) {}
}
