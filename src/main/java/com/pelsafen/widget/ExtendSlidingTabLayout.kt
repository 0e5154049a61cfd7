/*
 * Flyco's SlidingTabLayout; setViewPager takes the titles from the pager's adapter.
 */
package com.pelsafen.widget

import android.content.Context
import android.util.AttributeSet
import com.flyco.tablayout.SlidingTabLayout

class ExtendSlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    SlidingTabLayout(context, attrs, defStyle)
