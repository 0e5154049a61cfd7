// Stand-in for AVLoadingIndicatorView (com.wang.avi), not served here: the view of basis_layout_loadtag.
package com.wang.avi

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** An indeterminate spinner. */
open class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs)
