/*
 * Builds and shows the app's popup dialogs as extension functions on Context, Activity and
 * FragmentActivity, mostly through DialogLayer with a content layout, gravity, dimmed background
 * and optional slide-from-bottom animation. Each function wires its views inside onInitialize and
 * reports the user's choice back through a callback lambda, either as a value or as a small
 * integer code. Dialogs that need server data or submit something hand their view binding, the
 * layer and the callback to a request block run in scopeDialog, scopeNet or scopeNetLife. The gift
 * and recharge dialogs open one another, and they share state through local variables captured by
 * their click lambdas.
 */
package com.example.confide.ext

import android.animation.Animator
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.net.utils.scopeDialog
import com.drake.net.utils.scopeNet
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.DialogBindWithdrawAccountBinding
import com.example.confide.databinding.DialogConfidingLabelBinding
import com.example.confide.databinding.DialogExpertiseAreasBinding
import com.example.confide.databinding.DialogPackagePriceSettingBinding
import com.example.confide.databinding.DialogShowConsultantRechargeBinding
import com.example.confide.databinding.DialogShowRechargeBinding
import com.example.confide.databinding.DialogVideoGiftBinding
import com.example.confide.databinding.ItemGitfCountBinding
import com.example.confide.databinding.PopGiftCountBinding
import com.pelsafen.api.ConsultDomain
import com.pelsafen.api.ConsultantBean
import com.pelsafen.api.DynLabel
import com.pelsafen.api.GiftBean
import com.pelsafen.api.GiftCount
import com.pelsafen.api.PayMealBean
import com.pelsafen.api.UserManager
import com.pelsafen.api.WithdrawAccount
import com.pelsafen.extension.pk
import com.pelsafen.extension.toast
import com.pelsafen.extension.globalUITask
import com.pelsafen.extension.hideKeyboard
import com.pelsafen.extension.showKeyboard
import com.pelsafen.extension.onClick
import com.pelsafen.extension.visible
import com.pelsafen.extension.gone
import com.pelsafen.extension.load
import com.pelsafen.extension.text
import com.pelsafen.extension.appendSpan
import com.pelsafen.extension.dp
import com.pelsafen.extension.Tools
import com.pelsafen.ext.showTipDialog
import com.pelsafen.utils.SPUtil
import com.pelsafen.widget.BottomEmojiView
import com.tencent.cloud.tuikit.engine.call.TUICallDefine

import java.util.concurrent.atomic.AtomicReference

import per.goweii.layer.core.Layer
import per.goweii.layer.core.anim.AnimatorHelper
import per.goweii.layer.core.anim.NullAnimatorCreator
import per.goweii.layer.core.ktx.onInitialize
import per.goweii.layer.core.ktx.onClickToDismiss
import per.goweii.layer.core.ktx.onPreShow
import per.goweii.layer.core.ktx.onPreDismiss
import per.goweii.layer.dialog.DialogLayer
import per.goweii.layer.dialog.ktx.backgroundDimDefault
import per.goweii.layer.dialog.ktx.contentAnimator
import per.goweii.layer.dialog.ktx.gravity
import per.goweii.layer.dialog.ktx.cancelableOnTouchOutside
import per.goweii.layer.dialog.ktx.contentView
import per.goweii.layer.dialog.ktx.swipeDismiss

/**
 * 弹出同意隐私政策
 */
fun Context.showAgreeDialog(callback: (isAgree: Boolean) -> Unit) {
    // Touching outside does not close this dialog, and it has no content animation, so it appears
    // at once. Closing goes through the cancel or agree buttons, which report false or true
    // respectively.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.pop_agree)
        .cancelableOnTouchOutside(false)
        .gravity(Gravity.CENTER)
        .contentAnimator(NullAnimatorCreator())
        .backgroundDimDefault()
        .onInitialize {
            // The sentence is assembled in order: plain text is set first, then each appendSpan or
            // append call adds to the end. Reordering these calls would scramble the sentence.
            val agreementText = requireViewById<TextView>(R.id.t2)

            // 设置完整内容
            agreementText.text = "进入应用前，您需先同意"

            agreementText.appendSpan(
                text = "《用户服务协议》",
                color = ContextCompat.getColor(
                    this@showAgreeDialog,
                    R.color.color_363437,
                ),
            ) {
                // Tapping this span fires an ACTION_VIEW intent, so a browser or other handler
                // opens the page outside the app while the dialog stays up.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service.example/index/index/agreement")))

            }
            agreementText.append("和")

            agreementText.appendSpan(
                text = "《隐私政策》",
                color = ContextCompat.getColor(
                    this@showAgreeDialog,
                    R.color.color_363437,
                ),
            ) {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.service.example/index/index/privacy")))

            }


            agreementText.append("，否则将退出应用。")


            // Both buttons call the callback before dismiss, so the caller gets the decision even
            // if it reacts by finishing the activity.
            requireViewById<View>(R.id.cancel)
                .onClick {
                    callback(false)
                    dismiss()
                }
            requireViewById<View>(R.id.agree)
                .onClick {
                    callback(true)
                    dismiss()
                }
        }.show()
}

/**
 * Shows the shared single-button tip layout with a fixed message; the button reports an empty
 * string to the callback and closes the dialog.
 */
fun Context.showInstallQQorWxDialog(agreement: Array<String>, callback: (condition: String) -> Unit) {
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.pop_no_install_qq_wx)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.CENTER)
        .swipeDismiss(8)
        .backgroundDimDefault()
        .onInitialize {
            val agreementText = requireViewById<TextView>(R.id.t2)
            agreementText.text = "知道了"
            requireViewById<View>(R.id.agree)
                .onClick {
                    callback("")
                    dismiss()
                }
        }.show()
}

/**
 * Uses the same layout as the dialog above, but puts the caller's text in the message view. The
 * only button passes an empty string to the callback before dismissing.
 */
fun Context.showSimpleTipDialog(agreement: String, callback: (condition: String) -> Unit) {
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.pop_no_install_qq_wx)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.CENTER)
        .swipeDismiss(8)
        .backgroundDimDefault()
        .onInitialize {
            val agreementText = requireViewById<TextView>(R.id.t2)
            agreementText.text = agreement
            requireViewById<View>(R.id.agree)
                .onClick {
                    callback("")
                    dismiss()
                }
        }.show()
}

/**
 * 弹出选择图片弹窗
 */
fun Context.showSelectPictureDialog(callback: (view: View) -> Unit) {
    // This is a bottom sheet with a fade-and-slide animation, and the close view dismisses it
    // without calling back.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.pop_select_picture)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        })
        .backgroundDimDefault()
        .onClickToDismiss(R.id.tv_close)
        .onInitialize {
            val tvCamera = requireViewById<TextView>(R.id.tv_camera)
            val tvAlbum = requireViewById<TextView>(R.id.tv_album)
            // The callback receives the tapped TextView itself, so the caller tells camera and
            // album apart by comparing against that view.
            tvCamera.onClick {
                callback(tvCamera)
                dismiss()
            }
            tvAlbum.onClick {
                callback(tvAlbum)
                dismiss()
            }
        }.show()
}

/**
 * 评论高亮动画
 */
internal fun triggerHighlightAnimation(targetView: View) {
    // Shows the highlight drawable as the view's background, waits 500 ms, then fades the
    // drawable's alpha from 255 to 0 over 1500 ms, so the highlight is gone about 2 s after the
    // call.
    try {
        // 设置高亮背景
        targetView.setBackgroundResource(R.drawable.bg_comment_highlight)

        // The delay is posted on the view itself, so it runs on the UI thread. It reads whatever
        // background is set by then, and a null background is skipped.
        targetView.postDelayed({
            val background = targetView.background
            if (background != null) {
                // The drawable stays attached with alpha 0 after the fade; the background is not
                // removed here.
                val animator = ObjectAnimator.ofInt(background, "alpha", 255, 0)
                animator.duration = 1500
                animator.start()
            }
        }, 500)
    } catch (e: Exception) {
        // 降级方案
        targetView.setBackgroundResource(R.drawable.bg_comment_highlight)
        // If the setup above throws, the fallback shows the same highlight without animation and
        // clears the background outright after 2000 ms.
        targetView.postDelayed({
            targetView.background = null
        }, 2000)
    }
}

/**
 * Opens a bottom sheet for the comments of one post. Loading and item handling live in the block
 * run by scopeDialog, which receives the comment count, this layer, the activity, the post id and
 * the post owner's id.
 */
fun FragmentActivity.showMoreCommonDialog(dynId: Int, commentCount: Int, dynUserId: Int) {
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.pop_show_more_common)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        })
        .backgroundDimDefault()
        .onClickToDismiss(R.id.tv_close)
        .onInitialize {
            scopeDialog(
                block = DialogExtMoreCommentsDialogSetup(commentCount, this, this@showMoreCommonDialog, dynId, dynUserId)
            )

        }.show()
}

/**
 * 状态详情更多弹框
 */
fun Context.stateDetailsMoreDialog(self: Boolean, callback: (Int) -> Unit) {
    // Reports 0 for the complaint row and 1 for the delete row. The delete row is shown only when
    // self is true, so callers that pass false only ever receive 0.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_state_details_more)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        })
        .backgroundDimDefault()
        .onClickToDismiss(R.id.tv_cancel)
        .onInitialize {
            val tvComplaint = requireViewById<TextView>(R.id.tv_complaint)
            val tvDelete = requireViewById<TextView>(R.id.tv_delete)
            if (self) tvDelete.visible() else tvDelete.gone()
            tvComplaint.onClick {
                // dismiss runs before the callback, so any dialog the callback opens is not
                // stacked on this one.
                dismiss()
                callback.invoke(0)
            }
            tvDelete.onClick {
                dismiss()
                callback.invoke(1)
            }

        }.show()
}

/**
 * 评论弹框
 */
fun FragmentActivity.contentInputDialog(
    hint: String = "评论一下...",
    onShow: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    autoShowEmoji: Boolean = false,
    callback: (text: String, function: () -> Unit) -> Unit,
): DialogLayer {
    // The layer is created first so that dismissFunction can capture it. The send callback
    // receives that function, so the caller decides when to close, for example only after a post
    // succeeds. The layer is also returned for outside control.
    val dialogLayer: DialogLayer = DialogLayer(this)
    val dismissFunction: () -> Unit = { dialogLayer.dismiss() }
    dialogLayer.contentView(R.layout.dialog_content_input)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        .addInputMethodCompat(true)
        .onPreShow {
            // Focus is requested before showing so the keyboard attaches to the text field. The
            // showSoftInput call is posted 100 ms later on the field's queue, so it runs after
            // pre-show finishes rather than inside it.
            val tvContent = requireViewById<EditText>(R.id.edit_content)
            tvContent.requestFocus()
            // 显示键盘
            val imm = this@contentInputDialog.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (!autoShowEmoji) tvContent.postDelayed({
                imm.showSoftInput(tvContent, InputMethodManager.SHOW_IMPLICIT)
            }, 100)
            else imm.hideSoftInputFromWindow(tvContent.windowToken, 0)
            onShow?.invoke()
        }.onPreDismiss {
            // 隐藏键盘
            val tvContent = requireViewById<EditText>(R.id.edit_content)
            // Closing always hides the keyboard before onDismiss runs. The keyboard is not left
            // open over the screen underneath, whether the dialog was closed by sending, by an
            // outside touch or by the caller.
            val imm = this@contentInputDialog.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(tvContent.windowToken, 0)
            onDismiss?.invoke()
        }.onInitialize {
            val ivEmoji = requireViewById<ImageView>(R.id.iv_emoji)
            val bottomEmojiView = requireViewById<BottomEmojiView>(R.id.bottom_emoji_view)
            val tvContent = requireViewById<EditText>(R.id.edit_content)
            val tvSend = requireViewById<TextView>(R.id.tv_send)
            tvContent.hint = hint
            // IME_FLAG_NO_EXTRACT_UI keeps the IME from switching to its full-screen extract
            // editor in landscape, so the dialog's own field stays in view.
            tvContent.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI
            // showEmoji is local to this setup and shared by the touch listener and the emoji
            // button. It tracks whether the emoji panel, rather than the keyboard, is the active
            // input.
            var showEmoji = false
            if (autoShowEmoji) {
                showEmoji = true
                bottomEmojiView.visible()
                hideKeyboard(tvContent)
            } else {
                bottomEmojiView.gone()
            }
            // On a finger-down on the text field, the panel switches back to the keyboard.
            // Returning false lets the EditText handle the touch as usual, so the cursor still
            // moves.
            tvContent.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    showKeyboard(tvContent)
                    showEmoji = false
                    bottomEmojiView.gone()
                }
                false
            }

            // The emoji button toggles the panel. When opening it, the keyboard is hidden first
            // and the panel is shown through a task given a 240 value, so the panel does not
            // appear while the keyboard is still on screen.
            ivEmoji.onClick {
                if (showEmoji) {
                    showEmoji = false
                    // 隐藏表情
                    bottomEmojiView.gone()
                } else {
                    showEmoji = true
                    // 隐藏软键盘
                    hideKeyboard(tvContent)
                    // 延迟显示表情
                    globalUITask(240, DialogExtShowEmojiViewTask(bottomEmojiView))
                }
            }
            // Emoji picked in the panel go to the text field through this listener.
            bottomEmojiView.setBottomEmojiListener(DialogExtEmojiInputListener(tvContent))
            tvSend.onClick {

                // Sending is refused with a toast when the trimmed content is empty. Otherwise the
                // text goes to the caller with the dismiss function and the keyboard is hidden,
                // but the dialog stays open until the caller dismisses it.
                val content = tvContent.text().pk()
                if (content.isNotEmpty()) {
                    callback(content, dismissFunction)
                    // 隐藏键盘
                    val imm = this@contentInputDialog.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(tvContent.windowToken, 0)
                } else {
                    toast("请输入内容")
                }
            }
        }.show()
    return dialogLayer
}

/**
 * 显示咨询师充值dialog
 */
fun FragmentActivity.showConsultantRechargeDialog(
    consultantBean: ConsultantBean,
    successCallback: (() -> Unit),
) {
    // Offers a consultant's price plans and a choice of balance or two external payment options.
    // Payment itself runs in the request block, which gets the plan, the pay type, the layer and
    // the success callback.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_show_consultant_recharge)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        })
        .backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            // Plan and pay type are held in AtomicReference boxes rather than plain values. The
            // pay request receives the boxes, so when it runs it reads the latest choice made by
            // the adapter and row clicks, not a copy from when the dialog opened.
            val rechargePlan = AtomicReference<com.pelsafen.api.MealListBean?>(null)
            // Pay type codes: 0 is balance (the default, matching the preselected balance icon), 1
            // and 2 are the two other payment rows.
            val payType = AtomicReference<Int?>(0)
            DialogShowConsultantRechargeBinding.bind(requireViewById(R.id.layout_recharge))
                .apply {
                    ivSelectBalance.setSelected(true)
                    ivSelectAli.setSelected(false)
                    ivSelectWechat.setSelected(false)
                    // 充值方案
                    recyclerView.rechargeConsultantAdapter {
                        rechargePlan.set(it)
                    }.run {
                        setModels(consultantBean.mealList)
                        // 设置默认选择项
                        var defaultIndex = 0
                        // The first plan whose checked flag is true becomes the selection, and
                        // return@run leaves the run block at once, skipping the fallback. For
                        // example, flags false, true, true select index 1 only.
                        consultantBean.mealList?.let {
                            it.forEachIndexed { index, data ->
                                if (data.checked) {
                                    setChecked(index, true)
                                    return@run
                                }
                            }
                        }
                        // This is reached only when no plan is flagged, including when mealList is
                        // null. In that case index 0 is checked.
                        setChecked(defaultIndex, true)
                    }
                    // 去支付
                    tvSure.onClick {
                        // Tapping pay with no plan selected does nothing at all, with no toast.
                        if (rechargePlan.get() != null) {
                            scopeDialog(
                                block = DialogExtConsultantPayRequest(
                                    consultantBean,
                                    rechargePlan,
                                    payType,
                                    this@onInitialize,
                                    this@showConsultantRechargeDialog,
                                    successCallback
                                )
                            )
                        }
                    }
                    // 余额支付
                    layoutBalancePay.onClick {
                        // Each payment row sets its code and selects its own icon while clearing
                        // the other two. Exactly one icon is selected at a time, and it matches
                        // payType.
                        payType.set(0)
                        ivSelectBalance.setSelected(true)
                        ivSelectAli.setSelected(false)
                        ivSelectWechat.setSelected(false)
                    }
                    // 微信充值
                    layoutWechatPay.onClick {
                        payType.set(1)
                        ivSelectWechat.setSelected(true)
                        ivSelectBalance.setSelected(false)
                        ivSelectAli.setSelected(false)
                    }
                    // 支付宝充值
                    layoutAliPay.onClick {
                        payType.set(2)
                        ivSelectAli.setSelected(true)
                        ivSelectBalance.setSelected(false)
                        ivSelectWechat.setSelected(false)
                    }
                }
        }.show()
}

/**
 * 充值弹窗
 */
fun FragmentActivity.showRechargeDialog(successCallback: (() -> Unit)) {
    // This is the account-balance top-up dialog. Plans load from the server into the adapter, and
    // payment needs the agreement ticked, a plan chosen and the stored flag checked on tap.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_show_recharge)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        }).backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            val rechargePlan = AtomicReference<com.pelsafen.api.PayBean?>(null)
            // Pay type starts at 1, matching the preselected icon set just below; 2 is the other
            // payment row. No balance option appears in this dialog.
            val payType = AtomicReference<Int?>(1)
            DialogShowRechargeBinding.bind(requireViewById(R.id.layout_recharge)).apply {
                ivSelectAli.setSelected(false)
                ivSelectWechat.setSelected(true)
                tvAgreement.text = "我已阅读并同意"
                tvAgreement.appendSpan(
                    text = "《壹倾诉账户余额充值协议》",
                    color = Color.parseColor("#63ADF6"),
                ) {
                    // 查看充值协议
                    tvAgreement.scopeNetLife(
                        block = DialogExtRechargeAgreementRequest(this@showRechargeDialog)
                    )
                }
                tvAgreement.onClick {
                    tvAgreement.isSelected = !tvAgreement.isSelected
                }
                // 充值方案
                recyclerView.rechargeTabAdapter {
                    rechargePlan.set(it)
                }.run {
                    // The plan list is fetched in the activity's scopeDialog with the adapter, so
                    // the adapter is filled once the request completes.
                    this@showRechargeDialog.scopeDialog(
                        block = DialogExtRechargePlansRequest(this)
                    )
                }
                // 立即支付
                tvSure.onClick {
                    // Payment proceeds only while the stored flag is 0. Otherwise a toast refuses
                    // the action. The agreement check comes next, then the plan check, and a
                    // missing plan at that stage gives no message.
                    if (SPUtil.get("YOUNG_OPEN", 0) == 0) {
                        if (tvAgreement.isSelected) {
                            if (rechargePlan.get() != null) {
                                this@showRechargeDialog.scopeDialog(
                                    block = DialogExtRechargePayRequest(
                                        rechargePlan,
                                        this@showRechargeDialog,
                                        payType,
                                        successCallback,
                                        this@onInitialize
                                    )
                                )
                            }
                        } else toast("阅读并同意《壹倾诉账户余额充值协议》")
                    } else toast("青少年模式下不允许此操作")
                }
                // 微信充值
                layoutWechatPay.onClick {
                    // Switching rows updates payType and keeps exactly one of the two icons
                    // selected.
                    payType.set(1)
                    ivSelectWechat.setSelected(true)
                    ivSelectAli.setSelected(false)
                }
                // 支付宝充值
                layoutAliPay.onClick {
                    payType.set(2)
                    ivSelectAli.setSelected(true)
                    ivSelectWechat.setSelected(false)
                }
            }
        }.show()
}

/**
 * 专业领域弹窗
 */
fun FragmentActivity.showExpertiseAreasDialog(callback: (List<ConsultDomain>) -> Unit) {
    // The binding, activity, callback and layer are all handed to the request block. Loading the
    // areas and returning the chosen list through the callback both happen there.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_expertise_areas)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        }).backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            DialogExpertiseAreasBinding.bind(requireViewById(R.id.layout_expertise)).apply {
                this@showExpertiseAreasDialog.scopeDialog(
                    block = DialogExtExpertiseAreasRequest(
                        this@apply,
                        this@showExpertiseAreasDialog,
                        callback,
                        this@onInitialize
                    )
                )

            }
        }.show()
}

/**
 * 套餐设置彈窗
 */
fun FragmentActivity.showPackagePriceSettingDialog(data: List<PayMealBean>?, callback: (String) -> Unit) {
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_package_price_setting)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .contentAnimator(object : Layer.AnimatorCreator {
            override fun createInAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaInAnim(content)
            }

            override fun createOutAnimator(content: View): Animator {
                return AnimatorHelper.createBottomAlphaOutAnim(content)
            }
        }).backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            // The title is set in code, so this layout's text comes from here rather than from the
            // XML.
            DialogPackagePriceSettingBinding.bind(requireViewById(R.id.layout_package_price_setting)).apply {
                tvTitle.text = "套餐设置"
                // 重置套餐 清空全选状态
                data?.forEach { it.checked = false }
                // 初始化数据
                recyclerView.packagePriceAdapterNew().setModels(data)

                // At least three packages must be checked. Otherwise the ids of the checked
                // packages are joined with commas and the dialog closes; for example, checked ids
                // 3, 7 and 9 give "3,7,9".
                tvSave.onClick {
                    val checkedPackageList = recyclerView.bindingAdapter.getCheckedModels<PayMealBean>()
                    if (checkedPackageList.size < 3) {
                        toast("最少选三个套餐")
                    } else {
                        callback(checkedPackageList.joinToString(",") { model -> model.id.toString() })
                        dismiss()
                    }
                }

            }
        }.show()
}

/**
 * 倾诉标签弹窗
 */
fun FragmentActivity.showConfidingLabelDialog(callback: (DynLabel) -> Unit) {
    // This is a centered dialog. Fetching labels and calling back with the chosen DynLabel happen
    // in the request block, which also gets the layer so it can close it.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_confiding_label)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.CENTER)
        .backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            DialogConfidingLabelBinding.bind(requireViewById(R.id.layout_config_label)).apply {
                this@showConfidingLabelDialog.scopeDialog(
                    block = DialogExtConfidingLabelsRequest(
                        this@apply,
                        this@showConfidingLabelDialog,
                        callback,
                        this@onInitialize
                    )
                )

            }
        }.show()
}

/**
 * 礼物弹窗
 */
fun FragmentActivity.showGiftDialog(callback: (GiftBean) -> Unit) {
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_video_gift)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            // The chosen gift and count are local vars captured by the lambdas below. They start
            // as no gift and count 1, and they last only as long as this dialog instance.
            var selectedGift: GiftBean? = null
            var defaultGiftCount: Int = 1
            DialogVideoGiftBinding.bind(requireViewById(R.id.rootView)).apply {
                // 初始化礼物数据
                recyclerView.giftListAdapter { giftBean ->
                    selectedGift = giftBean
                }.run {
                    // The gift list is loaded in the activity's lifecycle-bound scope and fills
                    // the adapter passed to the request.
                    this@showGiftDialog.scopeNetLife(
                        block = DialogExtGiftListRequest(this)
                    )
                }
                // 礼物数量选择
                tvGiftCount.text = defaultGiftCount.toString()
                tvGiftCount.onClick {
                    // The count popup sends 0 to ask for a custom amount, which opens the input
                    // dialog. Any other value is a preset count used directly.
                    showGiftCountPop(giftSendLayout) {
                        if (it == 0) {
                            // 自定义数量
                            showGiftCountCustom {
                                defaultGiftCount = it
                                tvGiftCount.text = defaultGiftCount.toString()
                            }
                        } else {
                            // 礼物数量
                            defaultGiftCount = it
                            tvGiftCount.text = defaultGiftCount.toString()
                        }
                    }
                }
                // 金币
                tvCoin.text = UserManager.get()?.money.toString().pk()
                // 跳转充值
                tvCoin.onClick {
                    showRechargeDialog {
                        tvCoin.text = UserManager.get()?.money.toString().pk()
                    }
                }
                // 赠送礼物
                giftGive.onClick {
                    if (selectedGift == null) {
                        toast("请选择礼物")
                        return@onClick
                    }
                    // The total cost is the unit price times the count, with a missing price
                    // treated as "0". For example, price "2.5" with count 10 costs 25.0, and a
                    // balance of "20" fails the check below.
                    val price = (selectedGift?.price ?: "0").toFloat() * defaultGiftCount
                    val money = UserManager.get()?.money?.toFloat() ?: 0f

                    // A short balance shows a tip dialog. Only its confirm button leads to
                    // recharge, and this dialog stays open so the user can retry after topping up.
                    if (money < price) {
                        showTipDialog("当前余额不足，赶紧去充值吧~", sureText = "去充值") {
                            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                                showRechargeDialog {
                                    tvCoin.text = UserManager.get()?.money.toString().pk()
                                }
                            }
                        }
                    } else {
                        // 关闭弹窗
                        dismiss()
                        selectedGift?.let { gift ->
                            gift.giftnum = defaultGiftCount
                            // 赠送礼物
                            callback(gift)
                        }
                    }
                }
            }
        }.show()
}

/**
 * 礼物数量選擇
 */
fun FragmentActivity.showGiftCountPop(targetView: View,callback: (Int) -> Unit) {
    // The popup is positioned from the bottom-right corner of the window containing targetView, 16
    // dp and 43 dp in from those edges, with a fixed 180 dp width.
    val popView = LayoutInflater.from(this).inflate(R.layout.pop_gift_count,
        null)
    //创建PopupWindow
    val popupWindow = PopupWindow(this)
    popupWindow.width = 180.dp
    popupWindow.height = ViewGroup.LayoutParams.WRAP_CONTENT
    popupWindow.contentView = popView
    popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(
        this,
        com.pelsafen.base.R.color.transparent))
    //设置可获取焦点
    popupWindow.isFocusable = true
    //点击空白处可关闭popupWindow
    popupWindow.isOutsideTouchable = true
    popupWindow.showAtLocation(targetView,
        Gravity.END or Gravity.BOTTOM,
        16.dp,
        43.dp)
    // These are the preset counts, each shown with its caption. The separate giftCount0 view
    // reports 0 to mean a custom count.
    val countList = arrayListOf<GiftCount>(
        GiftCount(1, "一心一意"),
        GiftCount(5, "五福临门"),
        GiftCount(10, "十全十美"),
        GiftCount(21, "爱你"),
        GiftCount(30, "想你"),
        GiftCount(66, "一切顺利"),
        GiftCount(99, "长长久久"),
        GiftCount(188, "要抱抱"),
        GiftCount(520, "我爱你"),
        GiftCount(1314, "一生一世")
    )
    PopGiftCountBinding.bind(popView).apply {
        recyclerView.linear().setup {
            addType<GiftCount>(R.layout.item_gitf_count)
            onBind {
                val model = getModel<GiftCount>()
                getBinding<ItemGitfCountBinding>().run {
                    // Each row shows the count, a space, then the caption, and its tap closes the
                    // popup before passing the count.
                    giftCount.setText(model.count.toString() + " " + model.title)
                    itemView.onClick {
                        popupWindow.dismiss()
                        callback(model.count)
                    }
                }
            }
        }.models = countList
        giftCount0.onClick {
            popupWindow.dismiss()
            callback(0)
        }
    }
}

/**
 * 礼物自定数量弹窗
 */
fun FragmentActivity.showGiftCountCustom(callback: (Int) -> Unit) {
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_gift_count_custom)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        .onInitialize {
            // This dialog accepts only whole numbers from 1 to 9999. Empty input or a value
            // outside that range, such as 0 or 10000, shows the same range toast and keeps the
            // dialog open.
            val editCount = requireViewById<EditText>(R.id.et_count_custom_edit)
            requireViewById<TextView>(R.id.tv_count_custom_sure)
                .onClick {
                    val count = editCount.text()
                    if (count.isNotEmpty()) {
                        if (count.toInt() in 1..9999) {
                            callback(count.toInt())
                            dismiss()
                        } else toast("礼物数量（1~9999）")
                    } else toast("礼物数量（1~9999）")
                }
        }.show()
}

/**
 * IM好友请求etc
 */
fun FragmentActivity.showIMAcceptDialog(
    userName: String,
    faceUrl: String,
    cancel: () -> Unit,
    accept: () -> Unit): DialogLayer = DialogLayer(this).addInputMethodCompat(true)
    .contentView(R.layout.dialog_im_accept)
    .cancelableOnTouchOutside(true)
    .gravity(Gravity.CENTER)
    .backgroundDimDefault()
    .onClickToDismiss(R.id.cancel_btn) {
        // Cancel both closes the layer and calls cancel. The function returns the layer without
        // showing it, so the caller must call show.
        cancel()
    }.onInitialize {
        val tvType = requireViewById<TextView>(R.id.tv_type)
        requireViewById<ImageView>(R.id.iv_user_avatar)
            .load(faceUrl)
        requireViewById<TextView>(R.id.tv_user_name)
            .text = userName
        requireViewById<View>(R.id.tv_accept_btn)
            .onClick {
                // Accept closes the dialog first, then runs the caller's accept action.
                dismiss()
                accept()
            }
    }

/**
 * 查看详情弹窗
 */
fun FragmentActivity.showIMDetailsDialog(
    inBlackList: Boolean,
    onOrder: Boolean = false,
    callback: (Int) -> Unit,
) {
    // Action codes sent to the callback: 0 clears the chat, 1 reports, 2 toggles the blacklist, 3
    // ends the order and 4 opens the profile. Each row closes the dialog before calling back.
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_show_details)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        .onClickToDismiss(R.id.tv_cancel)
        .onInitialize {
            val tvTa = requireViewById<TextView>(R.id.tv_ta)
            val tvClear = requireViewById<TextView>(R.id.tv_clear)
            val tvReport = requireViewById<TextView>(R.id.tv_report)
            val tvAddBlack = requireViewById<TextView>(R.id.tv_blacklist)
            val tvEndOrder = requireViewById<TextView>(R.id.tv_end_order)
            // The blacklist row's label reflects the current state, but it reports code 2 either
            // way. The caller decides whether to add or remove.
            tvAddBlack.text = if (inBlackList) "移除黑名单" else "加入黑名单"
            // The end-order row appears only when onOrder is true, so code 3 can only come from
            // such a dialog.
            if (onOrder) tvEndOrder.visible() else tvEndOrder.gone()
            tvTa.onClick {
                // 他的主页
                dismiss()
                callback(4)
            }
            tvClear.onClick {
                // 清空聊天记录
                dismiss()
                callback(0)
            }
            tvReport.onClick {
                // 举报用户
                dismiss()
                callback(1)
            }
            tvAddBlack.onClick {
                // 黑名单
                dismiss()
                callback(2)
            }
            tvEndOrder.onClick {
                // 结束订单
                dismiss()
                callback(3)
            }
        }.show()
}

/**
 * 加载dialog
 */
fun FragmentActivity.showLoadingDialog(callback: (Int) -> Unit): DialogLayer =
    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.dialog_show_loading)
        .cancelableOnTouchOutside(false)
        .gravity(Gravity.CENTER)
        .backgroundDimDefault()
        .onInitialize { }

/**
 * 音视频拨打提示充值弹窗
 */
fun Context.showCallTipDialog(type: TUICallDefine.MediaType, sureCall: (Int) -> Unit = {}, rechargeCall: () -> Unit = {}) {
    DialogLayer(this)
        .cancelableOnTouchOutside(true)
        .contentView(R.layout.dialog_call_tips)
        .backgroundDimDefault()
        .gravity(Gravity.CENTER)
        .onClickToDismiss(R.id.btn_sure) {
            // A call proceeds when the balance, truncated to an int, is above zero. The callback
            // then gets Tools.CALL_PRICE times that whole amount. For example, "12.8" becomes 12,
            // so sureCall receives CALL_PRICE × 12, while "0.5" becomes 0 and sends the user to
            // recharge instead.
            if ((UserManager.get()?.money?.toFloat()?.toInt() ?: 0) > 0) {
                sureCall(Tools.CALL_PRICE * (UserManager.get()?.money?.toFloat()?.toInt() ?: 0))
            } else rechargeCall()
        }
        .onClickToDismiss(R.id.btn_recharge) {
            rechargeCall()
        }
        .onClickToDismiss(R.id.btn_cancel)
        .onInitialize {
            // The tip text is filled by a request block given this layer, run in scopeNet when the
            // dialog first initializes.
            scopeNet(block = DialogExtCallTipTextRequest(this))
        }
        .show()
}

/**
 * 成功提示dialog
 */
fun Context.showTipSuccessDialog(content: String): DialogLayer =
    DialogLayer(this)
        .cancelableOnTouchOutside(true)
        .contentView(R.layout.view_toast_succes)
        .backgroundDimDefault()
        .gravity(Gravity.CENTER)
        .onInitialize {
            // findViewById with a safe call means a layout without the message view is skipped
            // rather than failing. This function also returns the layer unshown, so the caller
            // must call show.
            findViewById<TextView>(R.id.toast_message)?.setText(content)
        }

/**
 * 提现绑定账户dialog
 */
fun FragmentActivity.withdrawBindAccount(type: String, account: WithdrawAccount? = null, callback: () -> Unit) {

    // The title and account label depend on whether type is "alipay"; any other value gets the
    // second wording. An existing account pre-fills both fields, so the same dialog serves both
    // binding and editing.
    DialogLayer(this)
        .contentView(R.layout.dialog_bind_withdraw_account)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .addInputMethodCompat(true)
        .onInitialize {
            DialogBindWithdrawAccountBinding.bind(requireViewById(R.id.layout_withdraw))
                .apply {
                    // 初始化账户
                    if (type == "alipay") {
                        tvTitle.text = "绑定支付宝"
                        tvAccount.text = "支付宝账号"
                    } else {
                        tvTitle.text = "绑定微信"
                        tvAccount.text = "微信账号"
                    }
                    // 设置已绑定账户
                    if (account != null) {
                        editRealName.setText(account.real_name)
                        editAccount.setText(account.card_no)
                    }
                    // 确定按钮
                    tvSubmit.onClick {
                        // The real name is checked before the account number, and the first empty
                        // field stops the submit with its own toast.
                        val realName = editRealName.text()
                        val accountNum = editAccount.text()
                        if (realName.isNullOrEmpty()) {
                            toast("请输入真实姓名")
                            return@onClick
                        }
                        if (accountNum.isNullOrEmpty()) {
                            toast("请输入账号")
                            return@onClick
                        }
                        // The request block gets the type, binding, existing account, layer and
                        // callback, so it can read the typed fields, choose create or update,
                        // close the dialog and notify the caller.
                        this@withdrawBindAccount.scopeDialog(
                            block = DialogExtBindWithdrawAccountRequest(
                                type,
                                this@apply,
                                account,
                                this@onInitialize,
                                callback
                            )
                        )
                    }
                }
        }.show()
}

/**
 * 分享弹窗
 */
fun Activity.showShareDialog(
    link: String? = null,
    title: String? = null,
    desc: String? = null,
    imageUrl: String? = null,
) {

    DialogLayer(this).addInputMethodCompat(true)
        .contentView(R.layout.pop_share)
        .cancelableOnTouchOutside(true)
        .gravity(Gravity.BOTTOM)
        .backgroundDimDefault()
        .onClickToDismiss(R.id.iv_close)
        .onInitialize {
            val tvWeixin = requireViewById<TextView>(R.id.tv_wechat)
            val tvFriendCircle = requireViewById<TextView>(R.id.tv_circle)
            val tvQQ = requireViewById<TextView>(R.id.tv_qq)
            val tvWeibo = requireViewById<TextView>(R.id.tv_weibo)
            val tvCancel = requireViewById<TextView>(R.id.tv_cancel)
            // The share target views and the optional link, title, description and image URL all
            // go to a request block run in scopeNet along with this layer. Click handling for the
            // share rows is set up there, not in this function.
            scopeNet(
                block = DialogExtShareDataRequest(
                    link, title, desc,
                    tvCancel,
                    tvWeixin,
                    tvQQ,
                    tvFriendCircle,
                    tvWeibo,
                    this,
                    imageUrl
                )
            )
        }.show()
}
