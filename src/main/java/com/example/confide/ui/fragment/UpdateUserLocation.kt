/*
 * Sends the address's latitude and longitude to updateUserInfo as decimal strings, with no other
 * fields.
 */
package com.example.confide.ui.fragment

import android.location.Address
import com.pelsafen.api.updateUserInfo
import kotlinx.coroutines.CoroutineScope

suspend fun updateUserLocation(scope: CoroutineScope, address: Address) {
    scope.updateUserInfo(
        lat = address.latitude.toString(),
        lng = address.longitude.toString()
    )
}
