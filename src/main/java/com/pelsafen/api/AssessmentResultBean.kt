/*
 * Holds an assessment result: a title string paired with one QuestionClass exam.
 */
package com.pelsafen.api

data class AssessmentResultBean(
    val title: String,
    val exam: QuestionClass
) {}
