/*
 * Block-list record linking user_id to other_id, with both users' UserInfo and a creation time.
 */
package com.pelsafen.api

data class BlackUserItem(
    val id: Int,
    val user_id: Int,
    val other_id: Int,
    val create_time: Long,
    val other_user: UserInfo,
    val user: UserInfo
) {}
