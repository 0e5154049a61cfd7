package com.pelsafen.ext

import android.app.Dialog
import android.app.TimePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.pelsafen.base.R

/**
 * The common tip dialog (dialog_tips): [message] under an optional [title], buttons cancel_btn ([cancelText];
 * none when null) and sure_btn ([sureText]). A tap on either closes it and hands the button to [onClick]
 * (test `view.id` against R.id.sure_btn / R.id.cancel_btn). [cancelable]: back and outside taps close it too.
 */
fun Context.showTipDialog(
    message: String?,
    title: String? = null,
    cancelable: Boolean = true,
    cancelText: String? = "取消",
    sureText: String? = "确定",
    onClick: (View) -> Unit = {},
) {
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_tips, null)
    val dialog = Dialog(this)
    dialog.setContentView(view)
    dialog.setCancelable(cancelable)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    view.requireViewById<TextView>(R.id.title).apply {
        text = title
        visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
    view.requireViewById<TextView>(R.id.tv_content).text = message
    view.requireViewById<TextView>(R.id.cancel_btn).apply {
        text = cancelText
        visibility = if (cancelText == null) View.GONE else View.VISIBLE
    }
    view.requireViewById<TextView>(R.id.sure_btn).text = sureText
    val click = View.OnClickListener { dialog.dismiss(); onClick(it) }
    view.requireViewById<View>(R.id.cancel_btn).setOnClickListener(click)
    view.requireViewById<View>(R.id.sure_btn).setOnClickListener(click)
    dialog.show()
}

fun Fragment.showTipDialog(
    message: String?,
    title: String? = null,
    cancelable: Boolean = true,
    cancelText: String? = "取消",
    sureText: String? = "确定",
    onClick: (View) -> Unit = {},
) = requireContext().showTipDialog(message, title, cancelable, cancelText, sureText, onClick)

/** Age picker (12..100 years); [callback] gets the chosen age. */
fun Context.showAgePickDialog(callback: (Int) -> Unit) {
    val picker = NumberPicker(this).apply {
        minValue = 12
        maxValue = 100
        value = 18
        wrapSelectorWheel = false
    }
    AlertDialog.Builder(this)
        .setTitle("选择年龄")
        .setView(picker)
        .setNegativeButton("取消", null)
        .setPositiveButton("确定") { _, _ -> callback(picker.value) }
        .show()
}

/** Time-of-day picker; [callback] gets the time as "HH:mm". */
fun Context.showDayTimePickDialog(callback: (String) -> Unit) {
    TimePickerDialog(this, { _, hour, minute ->
        callback(String.format("%02d:%02d", hour, minute))
    }, 9, 0, true).show()
}
