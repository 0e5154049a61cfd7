// Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), not served here.
package com.hjq.permissions

interface OnPermissionCallback {
    fun onGranted(permissions: List<String>, all: Boolean)

    fun onDenied(permissions: List<String>, never: Boolean) {}
}
