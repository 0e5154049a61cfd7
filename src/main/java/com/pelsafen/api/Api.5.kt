package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * 意见反馈
 *
 */
suspend fun CoroutineScope.getFeedbackList(page: Int) =
    Post<BaseBean<BaseListBean<FeedbackBean>>>("/api/Index/feedbackList") {
        param("page", page)
    }.await()

/**
 * 报告列表
 */
suspend fun CoroutineScope.getReportList(page: Int) =
    Post<BaseBean<BaseListBean<ReportBean>>>("/api/Report/reportList") {
        param("page", page)
    }.await()

/**
 * 评论列表
 */
suspend fun CoroutineScope.getCommentList(page: Int) =
    Post<BaseBean<BaseListBean<CommentBean>>>("/api/User/commentList") {
        param("page", page)
    }.await()

suspend fun CoroutineScope.questionIndex() =
    Post<BaseBean<QuestionIndex>>("/api/Question/index") {
    }.await()

suspend fun CoroutineScope.questionList() =
    Post<BaseBean<List<QuestionClass>>>("/api/Question/getList") {
    }.await()
