/*
 * View helpers: dp sizes, debounced clicks, showing/hiding, text, spans, keyboard, pagers.
 */
package com.pelsafen.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2

/** dp to px */
val Int.dp: Int
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics).toInt()

/**
 * Same as the dp property, exposed to Java as dpOf. dp uses the system display metrics and
 * truncates, e.g. 10 at density 2.75 gives 27.5, which becomes 27.
 */
@JvmName("dpOf")
fun Int.getDp(): Int = dp

fun Context.color(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/** click that ignores repeats within interval ms */
fun View.onClick(interval: Long = 500, block: (View) -> Unit) {
    // last belongs to this one listener, so each view has its own timer. Because it starts at 0,
    // the first click always passes.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With interval 500, a click at 1000 ms passes, one at 1300 ms is ignored (300 < 500), and
        // one at 1500 ms passes (500 >= 500).
        if (now - last >= interval) {
            last = now
            block(it)
        }
    }
}

/**
 * Each view gets its own debounce timer but shares the same block.
 */
fun Array<out View>.onClick(interval: Long = 500, block: (View) -> Unit) = forEach { it.onClick(interval, block) }

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * GONE also removes the view from layout, unlike INVISIBLE.
 */
fun View.gone() {
    visibility = View.GONE
}

/** trimmed text */
fun TextView.text(): String = text.toString().trim()

fun TextView.loadHtml(html: String) {
    text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}

/** appends text in a colour; with onClick it is a link */
fun TextView.appendSpan(text: CharSequence, color: Int = currentTextColor, onClick: (() -> Unit)? = null) {
    // The whole appended text gets one ClickableSpan even when onClick is null. That span is what
    // applies the colour.
    val span = SpannableString(text)
    span.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            // super is not called, so the span takes only the colour and not ClickableSpan's
            // default link underline.
            ds.color = color
        }
    }, 0, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    append(span)
    // Taps reach a ClickableSpan only through LinkMovementMethod. Without onClick, the movement
    // method is left as it is.
    if (onClick != null) movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Only onTextChanged is forwarded; the before and after callbacks do nothing.
 */
fun EditText.onTextChanged(block: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = block(s, start, before, count)
        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * The view must be attached to a window, since its windowToken identifies which window to hide the
 * keyboard from.
 */
fun hideKeyboard(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun hideKeyboard(activity: Activity, view: View) {
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Focus is requested first because showSoftInput targets the view that will receive input.
 * SHOW_IMPLICIT lets the system decline to show the keyboard.
 */
fun showKeyboard(view: View) {
    view.requestFocus()
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

fun showKeyboard(activity: Activity, view: View) {
    view.requestFocus()
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** pages of fragments with titles (the tab layouts read the titles) */
fun ViewPager.fragmentAdapter(
    fm: FragmentManager,
    titles: List<String>,
    block: ArrayList<Fragment>.() -> Unit
): FragmentPagerAdapter {
    // block fills the fragment list once, and the page count stays at that size.
    val fragments = ArrayList<Fragment>().apply(block)
    // Only the page on screen reaches RESUMED; the other pages stay STARTED.
    val pagerAdapter = object : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = fragments.size
        override fun getItem(position: Int) = fragments[position]
        // A missing title gives null instead of throwing, e.g. with 3 fragments and 2 titles, page
        // 2 has no title.
        override fun getPageTitle(position: Int) = titles.getOrNull(position)
    }
    adapter = pagerAdapter
    return pagerAdapter
}

/**
 * Any callback left out defaults to doing nothing. The pager is returned for chaining.
 */
fun ViewPager2.pageChangedListener(
    onPageScrolled: (position: Int, offset: Float, offsetPixels: Int) -> Unit = { _, _, _ -> },
    onPageSelected: (position: Int) -> Unit = {},
    onPageScrollStateChanged: (state: Int) -> Unit = {}
): ViewPager2 {
    registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
            onPageScrolled(position, positionOffset, positionOffsetPixels)

        override fun onPageSelected(position: Int) = onPageSelected(position)
        override fun onPageScrollStateChanged(state: Int) = onPageScrollStateChanged(state)
    })
    return this
}
