/*
 * Fetches the user's money figures and shows each in its TextView. Any field that is null or
 * empty, or all of them when data is null, shows "0.00".
 */
package com.example.confide.ui.activity.mine

import com.example.confide.databinding.ActivityMineBalanceBinding
import com.pelsafen.api.BaseBean
import com.pelsafen.api.MyMoneyBean
import com.pelsafen.api.getMyMoney

import kotlinx.coroutines.CoroutineScope

/**
 * 刷新余额显示。
 */
internal class MineBalanceActivityBalanceRequest(
    private val binding: ActivityMineBalanceBinding,
    private val activity: MineBalanceActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bean: BaseBean<MyMoneyBean> =
            scope.getMyMoney()
        binding.tvMyBalance.text = activity.pk(bean.data?.user_money, "0.00")
        binding.tvTotalMoney.text = activity.pk(bean.data?.total_money, "0.00")
        binding.tvGiftMoney.text = activity.pk(bean.data?.gift_money, "0.00")
        binding.tvInviteMoney.text = activity.pk(bean.data?.invite_money, "0.00")
    }
}
