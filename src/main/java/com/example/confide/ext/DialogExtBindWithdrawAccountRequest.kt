/*
 * Submits the withdrawal account typed into the dialog. The real name and number are read from the
 * edit fields when the block runs and sent with type and the optional existing account id, which
 * is null when account is null. On code 1 the layer is dismissed before callback runs; any other
 * code leaves the dialog open.
 */
package com.example.confide.ext

import com.example.confide.databinding.DialogBindWithdrawAccountBinding
import com.pelsafen.api.WithdrawAccount
import com.pelsafen.api.addAccount
import com.pelsafen.extension.text
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

internal class DialogExtBindWithdrawAccountRequest(
    private val type: String,
    private val binding: DialogBindWithdrawAccountBinding,
    private val account: WithdrawAccount?,
    private val layer: DialogLayer,
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val realName = binding.editRealName.text()
        val number = binding.editAccount.text()
        val addAccount = scope.addAccount(type, realName, number, account?.id)
        if (addAccount.code == 1) {
            layer.dismiss()
            callback()
        }
    }
}
