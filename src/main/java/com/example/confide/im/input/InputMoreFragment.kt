/*
 * Shows a five-column grid of chat input actions: photo, SMS, gift, voice call and video call.
 * Tapping a tile runs that unit's onAction, which first asks for permissions or shows a
 * confirmation dialog. Results go back to the host through callBack: onCall starts a call, and
 * onCallBackMessageInfo delivers a built image message. The host must set callBack before the user
 * taps; while it is null, granted calls and picked photos are dropped without notice. The gift
 * tile's icon bounces on a repeating timer for as long as it stays attached.
 */
package com.example.confide.im.input

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.ext.showGiftDialog
import com.example.confide.ext.showRechargeDialog
import com.example.confide.ext.showSelectPictureDialog
import com.example.confide.im.bean.ChatInfo
import com.example.confide.im.bean.InputMoreActionUnit
import com.example.confide.im.bean.MessageInfo
import com.example.confide.im.rxjava.RxViewUtil
import com.example.confide.im.utils.FileUtils
import com.example.confide.im.utils.MessageInfoUtil
import com.example.confide.utils.CommonUtils
import com.example.confide.utils.ThemeManager
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.notiface.PermissionInterceptor
import com.pelsafen.api.UserManager
import com.pelsafen.extension.imagePick
import com.pelsafen.extension.takePhoto
import com.pelsafen.ext.showTipDialog
import com.tencent.cloud.tuikit.engine.call.TUICallDefine

class InputMoreFragment : Fragment() {

    /**
     * The Activity Result API requires registering a launcher before the fragment reaches STARTED,
     * so it is created in onCreate rather than on demand.
     */
    private lateinit var albumLauncher: ActivityResultLauncher<Intent>

    /**
     * Every report goes through ?. on this field, so a missing host turns each action into a no-op
     * after the permission or dialog step.
     */
    var callBack: InputMoreCallBack? = null

    lateinit var chatInfo: ChatInfo

    /**
     * Host-side hooks. onCall receives the media type to dial, and onCallBackMessageInfo receives
     * a message ready to send.
     */
    interface InputMoreCallBack {
        fun onCall(callType: TUICallDefine.MediaType)

        fun onCallBackMessageInfo(messageInfo: MessageInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        albumLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                result.data
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_input_more, container, false)

        val recyclerview = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        // Five columns match the five units built in getInputMoreActionUnits, so all the tiles fit
        // on one row.
        recyclerview.layoutManager = GridLayoutManager(requireContext(), 5)
        val adapter = MoreActionAdapter(getInputMoreActionUnits())
        recyclerview.adapter = adapter

        return view
    }

    // 添加一个函数来启动跳跃动画
    private fun startJumpAnimation(imageView: ImageView) {
        imageView.translationY = 0f // 确保从初始位置开始
        imageView.postDelayed({ // 5秒后开始执行
            if (!imageView.isAttachedToWindow) return@postDelayed  // 如果视图未附加到窗口，则不执行动画

            performThreeJumps(imageView, 0) // 开始执行三次跳跃
        }, 5000)


    }
    /**
     * Recursive driver where count is the number of hops already done. Calls for 0, 1 and 2 each
     * animate one hop and recurse with count + 1. At 3, a fresh cycle from 0 is scheduled instead,
     * so the loop never ends on its own; only the isAttachedToWindow checks stop it.
     */
    private fun performThreeJumps(imageView: ImageView, count: Int) {
        if (count >= 3) {
            // 跳三次后停顿5秒，再重新开始跳三次
            imageView.postDelayed({
                if (imageView.isAttachedToWindow) {
                    performThreeJumps(imageView, 0) // 重新开始跳三次
                }
            }, 5000) // 延迟5秒
            return
        }

        // 执行一次跳跃
        imageView.animate()
            .translationY(-10f) // 向上移动
            .setDuration(300) // 动画持续时间为300毫秒
            .withEndAction {
                // The downward move is started from the upward move's end action so the two halves
                // run in sequence rather than cancelling each other.
                imageView.animate()
                    .translationY(0f) // 向下回到初始位置
                    .setDuration(300) // 动画持续时间为300毫秒
                    .withEndAction {
                        // 完成一次跳跃后，递归调用继续执行下一次跳跃
                        performThreeJumps(imageView, count + 1)
                    }
            }
    }

    /**
     * The order of this list is the on-screen order of the tiles. In dark mode every icon except
     * the gift swaps to its alternate drawable.
     */
    private fun getInputMoreActionUnits(): List<InputMoreActionUnit> {
        val isDarkMode = ThemeManager.isDarkMode(requireContext())

        val photoUnit = object : InputMoreActionUnit() {
            override fun onAction() {
                startSendPhotoCheckPermission()
            }
        }.apply {
            iconResId = if (isDarkMode) R.drawable.ic_input_take_photo2 else R.drawable.ic_input_take_photo
            name = "照片"
        }

        val smsUnit = object : InputMoreActionUnit() {
            override fun onAction() {
                sendCallSmsFun()
            }
        }.apply {
            iconResId = if (isDarkMode) R.drawable.ic_input_sms2 else R.drawable.ic_input_sms
            name = "短信"
        }

        val giftUnit = object : InputMoreActionUnit() {
            override fun onAction() {
                showGiftDialog()
            }
        }.apply {
            iconResId = R.drawable.ic_input_gift
            name = "礼物"
        }



        val voiceCallUnit = object : InputMoreActionUnit() {
            override fun onAction() {
                startVoiceCall()
            }
        }.apply {
            iconResId = if (isDarkMode) R.drawable.ic_input_voice_call2 else R.drawable.ic_input_voice_call
            name = "语音"
        }

        val videoCallUnit = object : InputMoreActionUnit() {
            override fun onAction() {
                startVideoCall()
            }
        }.apply {
            iconResId = if (isDarkMode) R.drawable.ic_input_video_call2 else R.drawable.ic_input_video_call
            name = "视频"
        }

        return mutableListOf<InputMoreActionUnit>().apply {
            add(photoUnit)
            add(smsUnit)
            add(giftUnit)
            add(voiceCallUnit)
            add(videoCallUnit)
        }
    }

    /**
     * An inner class, so binding can call requireContext() and the fragment's private helpers
     * through each unit's onAction.
     */
    private inner class MoreActionAdapter(private val dataList: List<InputMoreActionUnit>) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_input_more_action, parent, false)
            return ViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val unit = dataList[position]
            // Glide is given the drawable resource id directly; this works the same for every unit
            // because all of them carry a resource id.
            Glide.with(requireContext()).load(unit.iconResId).into(holder.imageView)
            holder.tvName.text = unit.name

            // The click runs the unit's own onAction, so the adapter needs no per-action
            // branching.
            RxViewUtil.clicks(holder.itemView){
                unit.onAction()
            }



            // 根据name判断是否需要应用动画
            if (unit.name == "礼物") {
                startJumpAnimation(holder.imageView) // 为符合条件的ImageView启动跳跃动画
            } else {
                // 清除其他任何可能引起混淆的动画
                holder.imageView.clearAnimation()
            }
        }

        override fun getItemCount(): Int {
            return dataList.size
        }
    }

    /**
     * The non-null assertions mean item_input_more_action must contain iv_image and tv_name, or
     * the holder throws when created.
     */
    private class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_image)!!
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_name)!!
    }

    /**
     * Requests camera, microphone and storage together. An audio call still starts when only
     * RECORD_AUDIO is among the granted permissions, even if the others are refused.
     */
    private fun startVoiceCall() {
        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .permission(Permission.RECORD_AUDIO)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor("为了保证正常的录像，我们需要您允许壹倾诉app获取相机和读取存储卡内容的权限。"))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all || permissions.contains(Permission.RECORD_AUDIO)) {
                        callBack?.onCall(TUICallDefine.MediaType.Audio)
                    } else {
                        ToastUtils.showShort("权限被拒绝")
                    }

                }

                // A toast appears only when a permission is permanently denied; an ordinary denial
                // ends the request silently.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        ToastUtils.showShort("请到设置中开启壹倾诉app的麦克风和读取存储卡内容的权限")
                    }
                }
            })


    }


    /**
     * Unlike the voice call, a video call starts only when every requested permission is granted;
     * a partial grant shows the denial toast.
     */
    private fun startVideoCall() {


        XXPermissions.with(this)
            .permission(Permission.CAMERA)
            .permission(Permission.RECORD_AUDIO)
            .permission(Permission.WRITE_EXTERNAL_STORAGE)
            .interceptor(PermissionInterceptor("为了保证正常的录像，我们需要您允许壹倾诉app获取相机和读取存储卡内容的权限。"))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        callBack?.onCall(TUICallDefine.MediaType.Video)
                    } else {
                        ToastUtils.showShort("权限被拒绝")
                    }

                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        ToastUtils.showShort("请到设置中开启壹倾诉app的麦克风和读取存储卡内容的权限")
                    }
                }
            })


    }


    /**
     * Asks for image and video media read access. The picker dialog opens only when both are
     * granted.
     */
    private fun startSendPhotoCheckPermission() {
        XXPermissions.with(this)
            .permission(Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO)
            .interceptor(PermissionInterceptor("为了保证发送消息图片，我们需要您允许壹倾诉app获取读取存储内容的权限。"))
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        showSelectPictureDialog()
                    } else {
                        ToastUtils.showShort("权限被拒绝")
                    }

                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        ToastUtils.showShort("请到设置中开启壹倾诉app读取存储内容的权限")
                    }
                }
            })


    }

    /**
     * The dialog reports which button was tapped by its view id. Both the camera and album
     * branches use only the first returned item's imageFilterPath and hand the built image message
     * to the host.
     */
    private fun showSelectPictureDialog() {
        requireActivity().showSelectPictureDialog {
            if (it.id == R.id.tv_camera) {

                requireActivity().takePhoto {
                    val imagePath=it[0].imageFilterPath
                    val messageInfo= MessageInfoUtil.buildImageMessage(imagePath)
                    callBack?.onCallBackMessageInfo(messageInfo)
                }


            } else if (it.id == R.id.tv_album) {

                // The album branch calls imagePick on the fragment itself, while the camera branch
                // calls takePhoto on the hosting activity.
                imagePick(false, 1) { imgaes ->
                    val imagePath=imgaes[0].imageFilterPath
                    val messageInfo= MessageInfoUtil.buildImageMessage(imagePath)
                    callBack?.onCallBackMessageInfo(messageInfo)
                }


            }
        }
    }


    /**
     * The confirmed gift is processed inside scopeNetLife, which ties the network coroutine to the
     * fragment's lifecycle.
     */
    private fun showGiftDialog() {
        requireActivity().showGiftDialog {
            scopeNetLife { payGiftAndNotify(it, this) }
        }
    }



    /**
     * Confirms, then checks the balance before sending. A null init data object or a null
     * call_sms_tip falls back to the built-in prompt.
     */
    private fun sendCallSmsFun() {
        val initData = CommonUtils.getInitData()
        val callSmsTip = initData?.call_sms_tip ?: "确定要消耗1金币向对方发送短信吗？"
        showTipDialog(
            callSmsTip,
            ""
        ) {
            if (it.id == com.pelsafen.base.R.id.sure_btn) {
                val loginUser = UserManager.get()
                // A missing user or money value counts as 0. For example, a balance of 0.5 is
                // below 1 and leads to the recharge prompt, while a balance of 3 goes on to send.
                val userMoney = loginUser?.money?.toFloat() ?: 0f
                if (userMoney < 1) {
                    showTipDialog(
                        "当前余额不足，赶紧去充值吧~",
                        "",
                        false,
                        null,
                        "去充值"
                    ) {
                        if (it.id == com.pelsafen.base.R.id.sure_btn) {
                            requireActivity().showRechargeDialog {  }
                            return@showTipDialog
                        }
                    }
                } else {
                    // The send runs in a lifecycle-bound network scope, so it is cancelled if the
                    // fragment is destroyed first.
                    scopeNetLife {
                        sendCallSmsAndRefresh(this)
                    }
                }
            }
        }
    }

    /**
     * Builds a video message from a local file. It takes the first sync frame at or after time 0
     * as the cover, saves it to a newly generated image path, and passes the frame's width and
     * height plus the duration in milliseconds.
     */
    private fun buildVideoMessage(path: String): MessageInfo? {
        val retriever = android.media.MediaMetadataRetriever()
        try {
            retriever.setDataSource(path)
            val duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION)
            val bitmap = retriever.getFrameAtTime(0, android.media.MediaMetadataRetriever.OPTION_NEXT_SYNC)
            bitmap?.let {
                val imagePath =  FileUtils.generateImageFilePath()
                if (FileUtils.saveBitmap(imagePath, it)) {
                    return MessageInfoUtil.buildVideoMessage(
                        imagePath,
                        path,
                        it.width,
                        it.height,
                        duration!!.toLong()
                    )
                }
            }
            // Reached when no frame could be extracted or saving the bitmap failed; both cases
            // yield null.
            return null
        } catch (_: Exception) {
        } finally {
            // Release runs on every exit path, including the early return inside the try, and any
            // failure while releasing is swallowed.
            try {
                retriever.release()
            } catch (_: Exception) {
            }
        }
        // Reached only after an exception in the try block, which is also reported as null.
        return null
    }
}
