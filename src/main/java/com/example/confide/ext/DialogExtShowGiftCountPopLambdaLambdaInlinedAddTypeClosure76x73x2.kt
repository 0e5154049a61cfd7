/*
 * Maps any item and position to the layout id given at construction.
 */
package com.example.confide.ext

import androidx.annotation.LayoutRes

/**
 * 添加多类型支持
 */
class DialogExtShowGiftCountPopLambdaLambdaInlinedAddTypeClosure76x73x2(@LayoutRes private val layout: Int) : (Any, Int) -> Int {
    /**
     * Neither argument affects the result.
     */
    override fun invoke(p1: Any, p2: Int): Int {
        return layout
    }
}
