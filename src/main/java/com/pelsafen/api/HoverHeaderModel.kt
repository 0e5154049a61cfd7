/*
 * Titled list item that BRV can keep pinned while the list scrolls.
 */
package com.pelsafen.api

import com.drake.brv.item.ItemHover

data class HoverHeaderModel(val title: String) : ItemHover {
    /**
     * Starts true, so each new header begins pinned.
     */
    override var itemHover = true
}
