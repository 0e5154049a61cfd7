/*
 * Wraps the platform input method service, fetched from the application context on every call, to
 * check whether input is active, hide the keyboard for a window, or request it for a view. If the
 * service is missing or the view is null, each call does nothing, and the check returns false.
 */
package com.example.confide.im.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.confide.MApplication;

public class InputManagerUtils {
    /**
     * 是否显示软键盘
     */
    public static boolean isShowSoftPan() {
        InputMethodManager inputMethodManager = (InputMethodManager) MApplication.Companion.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // The no-argument check asks about the manager as a whole rather than a specific view,
            // so it can return true while input belongs to any view.
            return inputMethodManager.isActive();
        }
        return false;
    }
    /**
     * 隐藏软键盘
     */
    public static void hideSoftPan(View decorView) {
        InputMethodManager inputMethodManager = (InputMethodManager) MApplication.Companion.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && decorView != null) {
            inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    public static void showSoftInput(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) MApplication.Companion.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && view != null) {
            inputMethodManager.showSoftInput(view, 16);
        }
    }
}
