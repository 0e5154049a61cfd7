/*
 * Captures BaseBean<Any> as a runtime type, so the payload stays untyped.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiSendNewUserMsgInlinedGetDefaultClosure1x1 : TypeToken<BaseBean<Any>>() {
}
