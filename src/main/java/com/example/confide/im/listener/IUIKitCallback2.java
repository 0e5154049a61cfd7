package com.example.confide.im.listener;

/**
 * Result of an IM call: onSuccess with the value, or onError with the SDK code and message.
 */
public abstract class IUIKitCallback2<T> {
    public abstract void onSuccess(T data);

    public abstract void onError(int errCode, String errMsg);
}
