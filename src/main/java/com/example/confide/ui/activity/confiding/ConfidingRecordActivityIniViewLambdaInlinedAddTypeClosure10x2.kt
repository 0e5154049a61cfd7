/*
 * A two-argument function that ignores both arguments and always returns the layout it was given.
 */
package com.example.confide.ui.activity.confiding

import kotlin.jvm.internal.Lambda

class ConfidingRecordActivityIniViewLambdaInlinedAddTypeClosure10x2(private val layout: Int) : Lambda<Int>(2), (Any, Int) -> Int {
    override fun invoke(addInterfaceType: Any, index: Int): Int {
        return layout;
    }
}
