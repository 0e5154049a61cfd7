/*
 * Fetches config with getConfigNum and writes its alert_yuyin value, passed through pk, into the
 * layer's TextView with id content. If that view is not found, the ?. skips the write.
 */
package com.example.confide.ext

import android.widget.TextView
import com.example.confide.R
import com.pelsafen.api.getConfigNum
import com.pelsafen.extension.pk
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

/**
 * 通话提示文案加载。
 */
internal class DialogExtCallTipTextRequest(
    private val layer: DialogLayer,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val baseBean = scope.getConfigNum()

        layer.findViewById<TextView>(R.id.content)?.text = baseBean.data?.alert_yuyin.pk()
    }
}
