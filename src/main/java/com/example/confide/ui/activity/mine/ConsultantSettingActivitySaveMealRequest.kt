/*
 * Fetches the current settings, sends them back with the new meal, then toasts the server message.
 * The cached consultantInfo is refreshed by the fetch and, on success, by the meal.
 */
package com.example.confide.ui.activity.mine

import com.pelsafen.api.getConsultSet
import com.pelsafen.api.setConsultSet
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

// Saves the chosen meal while resending the consultant's other settings unchanged.
internal class ConsultantSettingActivitySaveMealRequest(
    private val activity: ConsultantSettingActivity,
    private val meal: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.getConsultSet().data?.let { activity.consultantInfo = it }
        // A failed fetch leaves the older cached info, and null fields go out as empty strings.
        val domain = with(activity) { consultantInfo?.domain.pk() }
        val intro = with(activity) { consultantInfo?.intro.pk() }
        val startTime = with(activity) { consultantInfo?.start_time.pk() }
        val endTime = with(activity) { consultantInfo?.end_time.pk() }
        val bean = scope.setConsultSet(domain, intro, startTime, endTime, meal)
        // Only code 1 writes the meal into the cached info, keeping it in line with what the
        // server accepted.
        if (bean.code == 1) {
            activity.consultantInfo?.meal = meal
        }
        activity.toast(bean.msg)
    }
}
