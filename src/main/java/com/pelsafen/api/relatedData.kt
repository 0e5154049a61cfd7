/*
 * Holds an integer id, an optional avatar and non-null content text.
 */
package com.pelsafen.api

data class relatedData(val id: Int, val avatar: String?, val content:String)
