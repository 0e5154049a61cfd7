/*
 * Loads rich text entry "5" through richTextInfo and forwards its title and content to
 * WebActivity. The page opens even when data is null, because both values are read through safe
 * calls.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.pelsafen.activity.WebActivity
import com.pelsafen.api.richTextInfo
import com.pelsafen.extension.pk
import kotlinx.coroutines.CoroutineScope

internal class DialogExtRechargeAgreementRequest(
    private val activity: FragmentActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        scope.richTextInfo("5").data.apply {
            WebActivity.forward(
                activity,
                this?.title.pk(),
                this?.content.pk()
            )
        }
    }
}
