/*
 * Wraps one Authorization string value in an immutable data holder.
 */
package com.pelsafen.api

data class AuthorizationData(
    val Authorization: String
)
