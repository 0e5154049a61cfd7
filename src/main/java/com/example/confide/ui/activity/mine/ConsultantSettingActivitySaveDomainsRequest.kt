/*
 * Fetches the current consultant settings first, replacing activity.consultantInfo when data comes
 * back. It then builds setConsultSet's arguments from that info and the new list, and toasts the
 * server message whatever the result.
 */
package com.example.confide.ui.activity.mine

import com.pelsafen.api.ConsultDomain
import com.pelsafen.api.getConsultSet
import com.pelsafen.api.setConsultSet
import com.pelsafen.extension.toast
import kotlinx.coroutines.CoroutineScope

// Saves the chosen domains while resending the consultant's other settings unchanged.
internal class ConsultantSettingActivitySaveDomainsRequest(
    private val list: List<ConsultDomain>,
    private val activity: ConsultantSettingActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the fetch returns no data, the cached consultantInfo from before is used.
        scope.getConsultSet().data?.let { activity.consultantInfo = it }
        // Names are joined with commas. Example: two domains "A" and "B" give "A,B", and an empty
        // list gives "".
        val domains = list.joinToString(",") { it.name }
        // Missing info or null fields are sent as empty strings.
        val intro = with(activity) { consultantInfo?.intro.pk() }
        val startTime = with(activity) { consultantInfo?.start_time.pk() }
        val endTime = with(activity) { consultantInfo?.end_time.pk() }
        val meal = with(activity) { consultantInfo?.meal.pk() }
        val bean = scope.setConsultSet(domains, intro, startTime, endTime, meal)
        activity.toast(bean.msg)
    }
}
