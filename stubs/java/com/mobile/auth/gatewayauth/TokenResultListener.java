// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
