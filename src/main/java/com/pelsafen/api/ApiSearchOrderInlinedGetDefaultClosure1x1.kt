/*
 * Captures BaseBean<SearchOrderData> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiSearchOrderInlinedGetDefaultClosure1x1 : TypeToken<BaseBean<SearchOrderData>>() {
}
