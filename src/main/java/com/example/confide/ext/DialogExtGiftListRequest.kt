/*
 * Loads gifts with giftList and sets the response data as the adapter's whole model list,
 * replacing the previous models.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.pelsafen.api.giftList
import kotlinx.coroutines.CoroutineScope

internal class DialogExtGiftListRequest(
    private val adapter: BindingAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resultBean = scope.giftList()
        adapter.models = resultBean.data
    }
}
