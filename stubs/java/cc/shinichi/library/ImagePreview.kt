// Stand-in for BigImageViewPager's ImagePreview (cc.shinichi.library), not served here: the builder the
// app's preview extension calls; shows the images full screen in a pager of PhotoViews loaded by Glide.
package cc.shinichi.library

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import cc.shinichi.library.view.photoview.PhotoView
import com.bumptech.glide.Glide

class ImagePreview private constructor(private val context: Context) {
    private var index = 0
    private var images: List<String> = emptyList()

    fun setIndex(index: Int) = apply { this.index = index }

    fun setImageList(images: List<String>) = apply { this.images = images }

    /**
     * Shows a full-screen Dialog holding a ViewPager and returns it; the library's own start opens
     * its preview activity instead.
     */
    fun start(): Dialog {
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val pager = ViewPager(context)
        pager.setBackgroundColor(Color.BLACK)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                PhotoView(container.context).also {
                    container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    Glide.with(it).load(images[position]).into(it)
                    it.setOnClickListener { dialog.dismiss() }
                }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
        }
        pager.currentItem = index
        dialog.setContentView(pager)
        dialog.show()
        return dialog
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = ImagePreview(context)
    }
}
