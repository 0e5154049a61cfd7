/*
 * Two-argument function whose result is always the construction-time layout, whatever arguments
 * arrive.
 */
package com.example.confide.ext

class AdapterManagerStateCommonAdapterLambdaInlinedAddTypeClosure65x1(val layout: Int) : Function2<Any, Int, Int> {

    override operator fun invoke(p1: Any, p2: Int): Int {
        return layout
    }

}
