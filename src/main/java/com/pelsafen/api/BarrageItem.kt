/*
 * Immutable barrage entry holding an id, avatar, nickname and description text.
 */
package com.pelsafen.api

data class BarrageItem(
    val id: Int,
    val avatar: String,
    val desc: String,
    val nickname: String
)
