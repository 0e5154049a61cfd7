/*
 * Captures BaseBean<Any> as a runtime type, leaving the payload's shape untyped.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiMoneyPayInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<Any>>() {
}
