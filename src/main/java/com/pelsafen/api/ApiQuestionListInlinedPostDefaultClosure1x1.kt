/*
 * Captures BaseBean<List<QuestionClass>> so the list's element type survives erasure.
 */
package com.pelsafen.api

import com.drake.net.reflect.TypeToken

class ApiQuestionListInlinedPostDefaultClosure1x1 : TypeToken<BaseBean<List<QuestionClass>>>() {

}
