package com.pelsafen.api

import android.content.Context
import android.util.Log
import com.pelsafen.extension.Tools
import com.pelsafen.utils.SPUtil

/** 网络请求初始化: 启动时、登录后 (新 token) 和退出登录 ("") 调用。*/
object InitNet {
    fun initNetHttp(context: Context, token: String) {
        // 下次启动时 MApplication 从这里读回 token
        SPUtil.set(Tools.AUTHORIZATION, token)
        NetHttp.init(context, Tools.HOST, JsonHttpConverter(), block = { request ->
            if (token.isNotEmpty()) request.setHeader("token", token)
        }, error = { e ->
            // JsonHttpConverter 已经提示过 msg
            Log.w("InitNet", "code ${e.code}: ${e.message}")
        })
    }
}
