/*
 * Bundles a title, a TestListBean list and three nested single-object records.
 */
package com.pelsafen.api

data class TestDataBean(
    val title: String,
    val list: List<TestListBean>,
    val orderInfo: TestOrderInfoBean,
    val jg: TestJG,
    val exam: TestExam
)
