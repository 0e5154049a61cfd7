/*
 * Captures BaseBean<AgreementBean> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiRichTextInfoInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<AgreementBean>>() {
}
