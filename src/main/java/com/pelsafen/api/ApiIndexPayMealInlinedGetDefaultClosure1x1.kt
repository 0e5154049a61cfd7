/*
 * Subclassing TypeToken keeps the generic type BaseBean<List<PayBean>> readable at runtime.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiIndexPayMealInlinedGetDefaultClosure1x1 : TypeToken<BaseBean<List<PayBean>>>() {
}
