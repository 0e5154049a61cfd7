/*
 * Serializable wrapper carrying a WeChatResult as the authResult of a login.
 */
package com.pelsafen.api

import java.io.Serializable

data class WeChatLogin(

    var authResult: WeChatResult
):Serializable
