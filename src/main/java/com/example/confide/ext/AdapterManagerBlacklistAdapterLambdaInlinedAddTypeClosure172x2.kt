/*
 * Function object that ignores both arguments and always returns the layout it was built with.
 */
package com.example.confide.ext

class AdapterManagerBlacklistAdapterLambdaInlinedAddTypeClosure172x2(private val layout: Int) : (Any, Int) -> Int {
    override operator fun invoke(list: Any, position: Int): Int {
        return layout
    }
}
