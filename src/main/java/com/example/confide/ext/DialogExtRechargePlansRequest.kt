/*
 * Loads the pay meal list through indexPayMeal into the given adapter. It then checks position 0,
 * so the first package starts out selected.
 */
package com.example.confide.ext

import com.drake.brv.BindingAdapter
import com.pelsafen.api.indexPayMeal
import kotlinx.coroutines.CoroutineScope

internal class DialogExtRechargePlansRequest(
    private val adapter: BindingAdapter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.indexPayMeal().data.let { list ->
            adapter.models = list
            adapter.setChecked(0, true)
        }
    }
}
