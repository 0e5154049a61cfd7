/*
 * Flips whether the chat partner is blacklisted, and changes the local flag only after
 * changeBlacklist answers with code 1.
 */
package com.example.confide.im

import com.pelsafen.api.UserInfo
import com.pelsafen.api.changeBlacklist
import kotlinx.coroutines.CoroutineScope

internal class C2CChatActivityToggleBlacklistRequest(
    private val activity: C2CChatActivity,
    private val user: UserInfo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val model = scope.changeBlacklist(activity.pk(activity.userID))
        if (model.code == 1) {
            // An is_black of 0 adds the partner to the blacklist and sets the flag to 1. Any other
            // value removes the partner and sets it to 0.
            if (user.is_black == 0) {
                activity.managerKit.addToBlackList()
                user.is_black = 1
            } else {
                activity.managerKit.deleteFromBlackList()
                user.is_black = 0
            }
        }
    }
}
