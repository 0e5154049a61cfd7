/*
 * Applied through compose, it makes the upstream complete on the first ON_DESTROY event from the
 * lifecycle stream; other events pass without effect.
 */
package com.example.confide.im.rxjava;

import androidx.lifecycle.Lifecycle;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Ends a stream when its owner's lifecycle reaches ON_DESTROY.
 */
public class LifecycleTransformer<T> implements ObservableTransformer<T, T> {
    private final Observable<Object> lifecycle;

    public LifecycleTransformer(Observable<Object> lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // takeUntil completes downstream and disposes the upstream once the filtered stream emits.
        return upstream.takeUntil(lifecycle.filter(event -> event == Lifecycle.Event.ON_DESTROY));
    }
}
