/*
 * Captures the nested type BaseBean<BaseListBean<PourBean>> so a converter sees all arguments.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiUserPourListInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<BaseListBean<PourBean>>>() {
}
