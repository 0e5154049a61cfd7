// Stand-in for Drake StateLayout (com.drake.statelayout.StateConfig), not served here: only the members the app calls.
package com.drake.statelayout

import androidx.annotation.LayoutRes

/** App-wide default state layouts; PageRefreshLayout starts from them. */
object StateConfig {
    @LayoutRes var emptyLayout = 0
        private set
    @LayoutRes var errorLayout = 0
        private set
    @LayoutRes var loadingLayout = 0
        private set

    @JvmStatic fun setEmptyLayout(@LayoutRes layout: Int) { emptyLayout = layout }
    @JvmStatic fun setLoadingLayout(@LayoutRes layout: Int) { loadingLayout = layout }
}
