// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * No carrier network is reachable here: the environment check passes, getLoginToken opens the plain auth page
 * (code 600001), and its login button never gets a number or token (onTokenFailed 600011). Back on the page
 * is a cancel (UI click and onTokenFailed 700000).
 */
public class PhoneNumberAuthHelper {
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    public static final String CODE_ENV_AVAILABLE = "600024";
    public static final String CODE_GET_TOKEN_FAIL = "600011";
    public static final String CODE_USER_CANCEL = "700000";
    public static final String CODE_LOGIN_CLICK = "700002";
    public static final String CODE_CHECKBOX_CLICK = "700003";
    private static PhoneNumberAuthHelper instance;
    final Map<String, AuthRegisterViewConfig> views = new LinkedHashMap<>();
    private Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    TokenResultListener listener;
    AuthUIControlClickListener clickListener;
    AuthUIConfig config = new AuthUIConfig();
    Activity page;
    boolean userControlCancel;
    private String sdkInfo;

    public static class Reporter {
        boolean loggerEnable;

        public void setLoggerEnable(boolean enable) {
            loggerEnable = enable;
        }
    }

    private PhoneNumberAuthHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(context);
        instance.context = context.getApplicationContext();
        instance.listener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    public Reporter getReporter() { return reporter; }

    public void setAuthListener(TokenResultListener listener) { this.listener = listener; }

    /**
     * The key is stored and never checked, so any value passes here; the Aliyun SDK checks this
     * key and reports a failure when it is wrong.
     */
    public void setAuthSDKInfo(String info) { sdkInfo = info; }

    public void setUIClickListener(AuthUIControlClickListener listener) { clickListener = listener; }

    public void setAuthUIConfig(AuthUIConfig config) { this.config = config; }

    public void setAuthPageUseDayLight(boolean dayLight) {}

    /** back on the page then only reports the cancel: the app closes the page through quitLoginPage */
    public void userControlAuthPageCancel() { userControlCancel = true; }

    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) { views.put(id, config); }

    public void removeAuthRegisterViewConfig() { views.clear(); }

    public void removeAuthRegisterXmlConfig() {}

    public void checkEnvAvailable(int type) {
        result(true, CODE_ENV_AVAILABLE, "终端环境检查成功");
    }

    /**
     * Both the timeout and the context passed in are ignored: the page opens from the stored
     * application context in a new task, and no failure is ever reported for the time running out.
     */
    public void getLoginToken(Context context, int timeout) {
        this.context.startActivity(new Intent(this.context, LoginAuthActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        result(true, CODE_START_AUTHPAGE_SUCCESS, "唤起授权页成功");
    }

    public void quitLoginPage() {
        if (page != null) page.finish();
        page = null;
    }

    void click(String code, String json) {
        if (clickListener != null) clickListener.onClick(code, context, json);
    }

    void result(boolean success, String code, String msg) {
        handler.post(() -> {
            TokenResultListener l = listener;
            if (l == null) return;
            String json = "{\"code\":\"" + code + "\",\"msg\":\"" + msg + "\"}";
            if (success) l.onTokenSuccess(json);
            else l.onTokenFailed(json);
        });
    }
}
