/*
 * Captures BaseBean<TestDataBean> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiQuestionStatInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<TestDataBean>>() {
}
