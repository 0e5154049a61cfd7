// Stand-in for RxPay (com.cuieney.sdk.rxpay), not served here: only the members the app calls.
package com.cuieney.sdk.rxpay;

import android.app.Activity;

import io.reactivex.Flowable;

/** Billing can't be had here: WeChat Pay and Alipay orders are never paid, each request ends with false. */
public class RxPay {
    private final Activity activity;

    public RxPay(Activity activity) {
        this.activity = activity;
    }

    public Flowable<Boolean> requestWXpay(String json) {
        return Flowable.just(false);
    }

    public Flowable<Boolean> requestAlipay(String orderInfo) {
        return Flowable.just(false);
    }
}
