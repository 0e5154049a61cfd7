/*
 * Shows an emoji panel: a ViewPager2 lists pages of emojis read from a string array resource, and
 * a CircleIndicator follows the current page. A tapped emoji goes from the pager's adapter to the
 * callback registered through setOnEmojiClickListener.
 */
package com.pelsafen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager2.widget.ViewPager2

import com.pelsafen.base.R
import com.pelsafen.extension.emojiAdapter2
import com.pelsafen.extension.pageChangedListener
import com.youth.banner.indicator.CircleIndicator

class EmojiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    LinearLayout(context, attrs) {
    private val mRootView: View

    init {
        mRootView = LayoutInflater.from(context)
            .inflate(R.layout.emoji_layout2, this)
        initView()
    }

    /**
     * Defaults to a no-op, so taps are ignored until a listener is set. The init block runs before
     * this initializer, but the adapter lambda reads the field only when a tap happens.
     */
    private var callBack: (type: Int, emoji: String) -> Unit = { _, _ -> }
    fun setOnEmojiClickListener(clickListener: (type: Int, emoji: String) -> Unit) {
        callBack = clickListener
    }


    private fun initView() {
        val viewPage = mRootView.findViewById<ViewPager2>(R.id.view_pager)!!

        val indicatorLayout = mRootView.findViewById<LinearLayout>(R.id.ll_indicator)!!
        val indicator = CircleIndicator(context)
        indicatorLayout.addView(indicator)

        // Each array entry is one page of comma-separated emojis
        val allEmojis = resources.getStringArray(R.array.emoji)
        val emotionPageList: ArrayList<ArrayList<String>> = ArrayList()
        for (emoji in allEmojis) {
            // For example, "a,b,c" becomes a page of three emojis.
            emotionPageList.add(ArrayList(emoji.split(",")))
        }

        viewPage.emojiAdapter2({ type, emoji ->
            callBack.invoke(type, emoji)
        }, {
            models = emotionPageList
        }).pageChangedListener(
            onPageSelected = {
                indicator.onPageSelected(it)
            }
        )

        // Gives the indicator its dot count and starts it on page zero. Later page changes reach
        // it through the listener above.
        indicator.onPageChanged(emotionPageList.size, 0)
    }

}
