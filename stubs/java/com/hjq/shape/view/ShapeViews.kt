// Stand-in for ShapeView (com.hjq.shape.view), not served here: the view classes only; shape attributes are not drawn.
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

/**
 * Unlike ShapeView's ShapeTextView, which builds its background from shape attributes such as
 * solid colour, corner radius and stroke, this class leaves them unread.
 */
class ShapeTextView : TextView {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

class ShapeEditText : EditText {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

class ShapeImageView : ImageView {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

class ShapeView : View {
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
