// Stand-in for ShapeView (com.hjq.shape.layout), not served here: the layout classes only; shape attributes are not drawn.
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout

class ShapeConstraintLayout : ConstraintLayout {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

class ShapeLinearLayout : LinearLayout {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
