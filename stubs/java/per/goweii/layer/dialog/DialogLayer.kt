// Stand-in for Layer's DialogLayer (per.goweii.layer.dialog.DialogLayer), not served here: only the members
// the app calls. It is an Android Dialog holding the content layout.
package per.goweii.layer.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import per.goweii.layer.core.Layer

open class DialogLayer(val context: Context) : Layer() {
    var contentLayout = 0
    var gravity = Gravity.CENTER
    var cancelableOnTouchOutside = true
    var dimAmount = 0f
    var inputMethodCompat = false
    var swipeDirection = 0
    var contentAnimator: AnimatorCreator? = null
    private var dialog: Dialog? = null
    private var content: View? = null

    val activity: Activity
        get() {
            var c = context
            while (c !is Activity) c = (c as ContextWrapper).baseContext
            return c
        }

    fun addInputMethodCompat(compat: Boolean): DialogLayer = apply { inputMethodCompat = compat }

    private fun create(): Dialog {
        val frame = FrameLayout(context)
        val view = LayoutInflater.from(context).inflate(contentLayout, frame, false)
        content = view
        return Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(view)
            setCanceledOnTouchOutside(cancelableOnTouchOutside)
            window?.let { w ->
                w.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                w.setGravity(gravity)
                val full = gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.CENTER_VERTICAL
                w.setLayout(if (full) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
                if (dimAmount > 0) { w.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND); w.setDimAmount(dimAmount) }
                else w.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                if (inputMethodCompat) w.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            setOnDismissListener { onPreDismissed() }
        }
    }

    private var preDismissed = false
    private fun onPreDismissed() {
        if (preDismissed) return
        preDismissed = true
        onPreDismiss.forEach { it(this) }
    }

    override fun show() {
        val first = dialog == null
        val d = dialog ?: create().also { dialog = it }
        if (first) initialize()
        preDismissed = false
        onPreShow.forEach { it(this) }
        d.show()
        content?.let { v -> contentAnimator?.createInAnimator(v)?.start() }
    }

    /**
     * In this stub, dismiss closes the Dialog at once and never calls the content animator's
     * createOutAnimator. Layer instead plays the content's out animation before it removes the
     * layer.
     */
    override fun dismiss() {
        val d = dialog ?: return
        if (!d.isShowing) return
        onPreDismissed()
        d.dismiss()
    }

    override fun <V : View> findViewById(id: Int): V? = content?.findViewById(id)
}
