/*
 * Wraps a lifecycle event stream in a LifecycleTransformer for Observable.compose.
 */
package com.example.confide.im.rxjava;

import io.reactivex.Observable;

/**
 * Rx helpers.
 */
public class RxUtils {
    public static <T> LifecycleTransformer<T> bindLifecycle(Observable<Object> lifecycle) {
        return new LifecycleTransformer<>(lifecycle);
    }
}
