/*
 * Conversation list entry. Every field defaults to an empty string, so it can be built with no
 * arguments.
 */
package com.pelsafen.api

data class ConversationBean(
    var id: String = "",
    var title: String = "",
    var lastMsg: String = "",
    var time: String = ""
)
