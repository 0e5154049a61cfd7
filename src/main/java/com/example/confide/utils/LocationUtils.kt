/*
 * Location: the permission check, the request, and the last known position turned into an address.
 */
package com.example.confide.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import androidx.core.content.ContextCompat
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import java.util.Locale

object LocationUtils {
    /**
     * Either the fine or the coarse grant is enough to read a location.
     */
    fun checkLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    /** asks for the permission when it is missing (onFailure when refused), then reads the location */
    fun getLastKnownLocation(context: Context, onSuccess: (Address?) -> Unit, onFailure: () -> Unit = {}) {
        // When permission is already held, the location is read at once without a request.
        if (checkLocationPermission(context)) return readLocation(context, onSuccess, onFailure)
        XXPermissions.with(context).permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request(object : OnPermissionCallback {
                // The all flag is ignored, so a partial grant still reads the location.
                override fun onGranted(permissions: List<String>, all: Boolean) = readLocation(context, onSuccess, onFailure)

                override fun onDenied(permissions: List<String>, never: Boolean) {
                    // Failure is reported only when neither permission is held, so a partial grant
                    // does not trigger it.
                    if (!checkLocationPermission(context)) onFailure()
                }
            })
    }

    /** the newest last-known fix of any provider, geocoded on a worker thread */
    @SuppressLint("MissingPermission")
    private fun readLocation(context: Context, onSuccess: (Address?) -> Unit, onFailure: () -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The newest cached fix among the enabled providers is chosen by timestamp. With no cached
        // fix, onFailure runs on the calling thread and no fresh fix is requested.
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?: return onFailure()
        // getFromLocation blocks, so it runs on a new thread, and onSuccess and onFailure are
        // called on that thread, not the main one.
        Thread {
            try {
                @Suppress("DEPRECATION")
                val address = Geocoder(context, Locale.CHINA).getFromLocation(location.latitude, location.longitude, 1)
                    ?.firstOrNull()
                // When geocoding finds nothing, a bare Address holding only the coordinates is
                // passed instead, so onSuccess never gets null from here.
                onSuccess(address ?: Address(Locale.CHINA).apply {
                    latitude = location.latitude
                    longitude = location.longitude
                })
            } catch (e: Exception) {
                // Any exception during geocoding or in onSuccess ends in onFailure.
                onFailure()
            }
        }.start()
    }
}
