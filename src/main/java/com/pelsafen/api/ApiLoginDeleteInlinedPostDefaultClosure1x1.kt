/*
 * Captures BaseBean<LoginInfo> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiLoginDeleteInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<LoginInfo>>() {
}
