// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
