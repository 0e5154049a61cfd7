/*
 * Data holder wrapping a single LoginUser in its userinfo property.
 */
package com.pelsafen.api

data class LoginInfo(
    val userinfo: LoginUser,
)
