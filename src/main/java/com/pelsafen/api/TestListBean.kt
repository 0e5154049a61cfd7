/*
 * Pairs a name string with an a_explain string, both immutable and non-null.
 */
package com.pelsafen.api

data class TestListBean(
    val name: String,
    val a_explain: String
)
