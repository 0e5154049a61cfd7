/*
 * A suspend block that sends changeBlacklist for the row's other user and removes that row from
 * the adapter only when the response code is 1.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.pelsafen.api.BlackUserItem
import com.pelsafen.api.changeBlacklist
import com.pelsafen.extension.removeAt
import kotlinx.coroutines.CoroutineScope

class BlacklistAdapterUnblockRequest(
    private val model: BlackUserItem,
    private val adapter: BindingAdapter,
    private val holder: BindingAdapter.BindingViewHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val resp = scope.changeBlacklist(model.other_user.id.toString())
        if (resp.code == 1) {
            // modelPosition is read after the request returns, so it reflects the row's position
            // at that moment.
            adapter.removeAt(holder.modelPosition)
        }
    }
}
