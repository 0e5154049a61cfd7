/*
 * Each call returns the constructor's layout, whatever item and index are passed.
 */
package com.example.confide.ext

import kotlin.jvm.functions.Function2

class AdapterManagerTestResultAdapterLambdaInlinedAddTypeClosure76x2(private val layout: Int) : Function2<Any, Int, Int> {
    override fun invoke(item: Any, index: Int) = layout
}
