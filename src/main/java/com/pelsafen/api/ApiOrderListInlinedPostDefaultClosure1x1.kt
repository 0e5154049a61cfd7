/*
 * Captures the nested type BaseBean<BaseListBean<OrderData>> so a converter sees all arguments.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiOrderListInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<BaseListBean<OrderData>>>() {
}
