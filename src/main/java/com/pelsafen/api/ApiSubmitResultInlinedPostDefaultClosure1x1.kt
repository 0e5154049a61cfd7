/*
 * Captures BaseBean<QuestionResult> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiSubmitResultInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<QuestionResult>>() {

}
