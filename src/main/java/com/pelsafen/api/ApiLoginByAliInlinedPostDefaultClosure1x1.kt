/*
 * Subclassing TypeToken keeps the generic type BaseBean<LoginInfo> readable at runtime.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiLoginByAliInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<LoginInfo>>() {
}
