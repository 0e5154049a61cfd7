// Stand-in for the template's PermissionInterceptor (com.hjq.permissions.notiface), absent here:
// tells the user why, when permissions were refused.
package com.hjq.permissions.notiface

import android.content.Context
import android.widget.Toast
import com.hjq.permissions.IPermissionInterceptor

class PermissionInterceptor(private val message: String) : IPermissionInterceptor {
    override fun deniedPermissionRequest(context: Context, permissions: List<String>) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
