/*
 * Captures BaseBean<LoginInfo> as a runtime type, since generic arguments are otherwise erased.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiLoginByPhoneCodeInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<LoginInfo>>() {
}
