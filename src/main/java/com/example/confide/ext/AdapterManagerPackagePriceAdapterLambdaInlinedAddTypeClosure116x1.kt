/*
 * Function object that returns the constructor's layout for every list and position passed in.
 */
package com.example.confide.ext

class AdapterManagerPackagePriceAdapterLambdaInlinedAddTypeClosure116x1(private val layout: Int) : (Any, Int) -> Int {
    override operator fun invoke(list: Any, position: Int): Int {
        return layout
    }
}
