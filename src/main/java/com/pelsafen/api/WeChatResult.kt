/*
 * Holds access, open ID, refresh token and expiry as strings, serializable.
 */
package com.pelsafen.api

import java.io.Serializable

data class WeChatResult(

		var access_token: String,

		var openid: String,

		var refresh_token: String,

		var expires_in: String


) : Serializable
