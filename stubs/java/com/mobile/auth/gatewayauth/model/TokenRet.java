// Stand-in for the Aliyun number-auth one-click login SDK (com.mobile.auth.gatewayauth), not served here: only the members the app calls.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code, msg, token;

    public static TokenRet fromJson(String json) {
        TokenRet ret = new TokenRet();
        try {
            JSONObject o = new JSONObject(json);
            ret.code = o.optString("code");
            ret.msg = o.optString("msg");
            ret.token = o.optString("token");
        } catch (JSONException e) {
            return null;
        }
        return ret;
    }

    public String getCode() { return code; }

    public String getMsg() { return msg; }

    public String getToken() { return token; }
}
