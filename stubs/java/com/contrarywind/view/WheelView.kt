// Stand-in for Android-PickerView's WheelView (com.contrarywind.view), not served here: the view class only.
package com.contrarywind.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

class WheelView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    View(context, attrs, defStyle)
