/*
 * Generic paged-list wrapper whose counters default to page 1 of 1, fifteen per page.
 */
package com.pelsafen.api

data class BaseListBean<T>(
    var total: Int = 0,
    var per_page: Int = 15,
    var current_page: Int = 1,
    var last_page: Int = 1,
    var data: List<T>
) {
    /**
     * True only while current_page is below last_page, so page 2 of 3 gives true and 3 of 3 false.
     */
    fun hasMore(): Boolean {
        return this.current_page < this.last_page
    }
}
