/*
 * Wraps one fixed layout id as a two-argument callback.
 */
package com.example.confide.ext

/**
 * 状态详情页面的各种布局类型扩展
 */
class AdapterManagerStateDetailAdapterAdapterSpecialInlinedAddTypeClosure1x1(private val layout: Int) : Function2<Any, Int, Int?> {
    override fun invoke(model: Any, position: Int): Int? {
        // Never null, though the declared return type allows null.
        return layout
    }
}
