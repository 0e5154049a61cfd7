/*
 * Charges the private-message fee through reduceMoneySiXin and opens the C2C chat only on code 1.
 * It runs after the recharge dialog is confirmed in the private-message flow.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.example.confide.im.C2CChatActivity
import com.pelsafen.api.reduceMoneySiXin
import kotlinx.coroutines.CoroutineScope

internal class DialogExtRechargedPrivateMessageRequest(
    private val dynUserId: Int,
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val id = dynUserId.toString()
        val moneyResult = scope.reduceMoneySiXin(user_id = id)
        if (moneyResult.code == 1) {
            C2CChatActivity.launch(activity, id)
        }
    }
}
