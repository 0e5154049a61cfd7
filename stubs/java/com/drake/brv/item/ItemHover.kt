// Stand-in for Drake BRV (com.drake.brv.item.ItemHover), not served here.
package com.drake.brv.item

interface ItemHover {
    var itemHover: Boolean
}
