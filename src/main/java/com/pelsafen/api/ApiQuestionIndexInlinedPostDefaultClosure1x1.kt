/*
 * Captures BaseBean<QuestionIndex> as a concrete runtime type for parsing a response.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiQuestionIndexInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<QuestionIndex>>() {

}
