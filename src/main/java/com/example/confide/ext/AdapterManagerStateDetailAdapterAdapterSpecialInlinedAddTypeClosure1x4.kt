/*
 * A callback giving one constant layout id for every model and position.
 */
package com.example.confide.ext

class AdapterManagerStateDetailAdapterAdapterSpecialInlinedAddTypeClosure1x4(private val layout: Int) : Function2<Any, Int, Int?> {
    override fun invoke(model: Any, position: Int): Int? {
        return layout
    }
}
