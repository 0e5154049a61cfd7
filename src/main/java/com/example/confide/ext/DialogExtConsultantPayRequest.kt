/*
 * Runs the consultant purchase. It creates an order for the selected package and then pays it
 * through one of three routes chosen by payType. The package and pay type are read from
 * AtomicReferences when the block runs, so the choices made in the dialog up to that moment apply.
 * The moneyPay route finishes inside the coroutine, while the WeChat and Alipay routes return an
 * RxPay stream whose result is handled on the main thread.
 */
package com.example.confide.ext

import androidx.fragment.app.FragmentActivity
import com.cuieney.sdk.rxpay.RxPay
import com.pelsafen.api.ConsultantBean
import com.pelsafen.api.MealListBean
import com.pelsafen.api.PayBean4
import com.pelsafen.api.addOrder
import com.pelsafen.api.consultantAliPay
import com.pelsafen.api.consultantWechatPay
import com.pelsafen.api.moneyPay
import com.pelsafen.extension.pk
import com.pelsafen.extension.toJson
import com.pelsafen.extension.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import per.goweii.layer.dialog.DialogLayer

/**
 * 咨询师专属支付流程。
 */
internal class DialogExtConsultantPayRequest(
    private val consultantBean: ConsultantBean,
    private val selectPackage: AtomicReference<MealListBean?>,
    private val payType: AtomicReference<Int?>,
    private val layer: DialogLayer,
    private val activity: FragmentActivity,
    private val successCallback: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val addOrderBean = scope.addOrder(
            consultantBean.id.toString(),
            selectPackage.get()?.time_num.toString(),
            selectPackage.get()?.price.toString(),
            consultantBean.user_id.toString(),
        )

        // Any code other than 1 ends here silently, with no payment request and no message.
        if (addOrderBean.code != 1) return

        // Value 0 calls moneyPay, 1 calls consultantWechatPay, and any other value, including
        // null, falls to consultantAliPay.
        val payFlow = when (payType.get()) {
            0 -> {
                val moneyPayBean = scope.moneyPay(
                    addOrderBean.data.pk(),
                )

                if (moneyPayBean.code == 1) {
                    layer.dismiss()
                    activity.toast("恭喜，你已完成支付！")
                    successCallback()
                } else {
                    activity.toast(moneyPayBean.msg)
                    // On failure the server message is toasted and showRechargeDialog opens with
                    // an empty callback.
                    activity.showRechargeDialog {}
                }
                // Returning here keeps this branch out of payFlow, which only the two RxPay
                // branches produce.
                return
            }
            1 -> {
                val wechatPayInfoBean = scope.consultantWechatPay(addOrderBean.data.pk())
                // The !! throws NullPointerException if the WeChat response carries no data,
                // before any payment is requested.
                val data = wechatPayInfoBean.data!!
                RxPay(activity).requestWXpay(PayBean4(data.appid, data.partnerid, data.prepayid, data.`package`, data.noncestr, data.sign, data.timestamp).toJson())
            }
            else -> {
                val aliPayInfoBean = scope.consultantAliPay(addOrderBean.data.pk())
                RxPay(activity).requestAlipay(aliPayInfoBean.data?.payStr.pk())
            }
        }

        // The payment request runs on the io scheduler and the result is observed on the main
        // thread, where the layer and toasts are touched. A false result and an error both end in
        // the 支付失败 toast, and the dialog stays open.
        payFlow.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it == true) {
                    layer.dismiss()
                    activity.toast("恭喜，你已完成支付！")
                    successCallback()
                } else {
                    activity.toast("支付失败")
                }
            }, {
                activity.toast("支付失败")
            })
    }
}
