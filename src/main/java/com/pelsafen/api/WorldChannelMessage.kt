/*
 * World channel message; every field is nullable and defaults to an empty string.
 */
package com.pelsafen.api

data class WorldChannelMessage(var userId:String? ="",var cmd:String? ="",var message: String? = "")
