// Stand-in for BigImageViewPager's PhotoView (cc.shinichi.library.view.photoview), not served here: an ImageView.
package cc.shinichi.library.view.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

open class PhotoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle)
