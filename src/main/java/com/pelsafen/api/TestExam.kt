/*
 * Wraps a single non-null jieshao string as an immutable value record.
 */
package com.pelsafen.api

data class TestExam(
    val jieshao: String
)
