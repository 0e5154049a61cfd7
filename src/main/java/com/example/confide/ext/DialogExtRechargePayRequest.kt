/*
 * Creates a recharge order for the selected package, then pays it through WeChat or Alipay. The
 * package and pay type are read at run time from AtomicReferences shared with the dialog that
 * builds this request. The RxPay result decides the outcome: true runs onPaySuccess in a new
 * activity scope, and false or an error shows a failure toast.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.cuieney.sdk.rxpay.RxPay
import com.drake.net.utils.scopeNetLife
import com.pelsafen.api.PayBean
import com.pelsafen.api.PayBean4
import com.pelsafen.api.addRechargeOrder
import com.pelsafen.api.consultantAliPay
import com.pelsafen.api.consultantWechatPay
import com.pelsafen.extension.pk
import com.pelsafen.extension.toast
import com.pelsafen.extension.toJson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

internal class DialogExtRechargePayRequest(
    private val selectPackage: AtomicReference<PayBean?>,
    private val activity: FragmentActivity,
    private val payType: AtomicReference<Int?>,
    private val successCallback: () -> Unit,
    private val layer: DialogLayer
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val params = selectPackage.get()?.id.toString().pk()
        val order = scope.addRechargeOrder(params)
        // Any code other than 1 ends the request silently, with no toast and no payment.
        if (order.code != 1) {
            return
        }
        val pay = RxPay(activity)
        // payType 1 pays through WeChat, anything else through Alipay
        val payR = if (payType.get() == 1) {
            val order_no = order.data?.order_no.pk()
            // The WeChat order fields are copied into PayBean4 and handed to RxPay as JSON. A null
            // data payload stops at the !! before any payment starts.
            val wechatInfo = scope.consultantWechatPay(order_no).data
            pay.requestWXpay(
                PayBean4(
                    wechatInfo!!.appid,
                    wechatInfo.partnerid,
                    wechatInfo.prepayid,
                    wechatInfo.`package`,
                    wechatInfo.noncestr,
                    wechatInfo.sign,
                    wechatInfo.timestamp
                ).toJson()
            )
        } else {
            val order_no = order.data?.order_no.pk()
            val info = scope.consultantAliPay(order_no).data
            pay.requestAlipay(info?.payStr.pk())
        }
        // The pay call runs on the IO scheduler and its result is observed on the main thread, so
        // the toasts and dialog work in these callbacks run on the UI thread.
        payR.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { b ->
                    if (b == true) {
                        // onPaySuccess suspends, so it needs its own lifecycle-bound coroutine
                        // scope inside the Rx callback.
                        activity.scopeNetLife {
                            onPaySuccess(this, activity, successCallback, layer)
                        }
                    } else {
                        activity.toast("支付失败")
                    }
                },
                {
                    activity.toast("支付失败")
                }
            )
    }
}
