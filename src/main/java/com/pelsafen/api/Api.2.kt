package com.pelsafen.api

import com.drake.net.Post
import kotlinx.coroutines.CoroutineScope

/**
 * 问诊主页
 */
suspend fun CoroutineScope.getIndexConsult(): BaseBean<List<IndexConsult>> =
    Post("/api/Consult/getIndexData") {
    }.await()

/**
 * 发布动态
 */
suspend fun CoroutineScope.addDyn(
    label_id: Int, content: String, address: String,
    latitude: String? = null,
    longitude: String? = null,
    images: String? = null
): BaseBean<String> =
    Post("/api/Dyn/addDyn") {
        param("label_id", label_id)
        param("content", content)
        param("address", address)
        if (!latitude.isNullOrEmpty()) {
            param("latitude", latitude)
        }
        if (!longitude.isNullOrEmpty()) {
            param("longitude", longitude)
        }
        if (!images.isNullOrEmpty()) {
            param("images", images)
        }
    }.await()


/**
 * 删除动态
 */
suspend fun CoroutineScope.delDyn(id: Int): BaseBean<Any> =
    Post("/api/Dyn/delDyn") {
        param("id", id)
    }.await()

/**
 * 删除动态的评论
 */
suspend fun CoroutineScope.delDynComment(id: Int): BaseBean<Any> =
    Post("/api/Dyn/delComment") {
        param("id", id)
    }.await()
