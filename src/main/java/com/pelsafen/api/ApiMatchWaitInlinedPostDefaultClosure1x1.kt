/*
 * Captures BaseBean<ConfidingBean> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiMatchWaitInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<ConfidingBean>>() {
}
