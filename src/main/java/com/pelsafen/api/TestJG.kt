/*
 * Holds seven immutable, non-null String fields; even age is kept as text.
 */
package com.pelsafen.api

data class TestJG(
    val username: String,
    val sex: String,
    val age: String,
    val timeing: String,
    val cost_timeing: String,
    val hmna: String,
    val type: String
)
