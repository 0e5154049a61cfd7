/*
 * Immutable holder of three integer counts: count, use_count and config_count.
 */
package com.pelsafen.api

data class PourLog(val count:Int,val use_count:Int,val config_count:Int)
