/*
 * Captures BaseBean<UploadBean> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiUploadApiInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<UploadBean>>() {
}
