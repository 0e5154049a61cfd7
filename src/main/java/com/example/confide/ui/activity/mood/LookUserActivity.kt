/*
 * Pages through other users' introductions fetched in batches, showing each photo sharp in front
 * and blurred behind, along with name, location, age, zodiac sign and intro text, and can swap the
 * signed-in user's own profile into the same views. initView starts two independent network
 * scopes: one stores the own profile in myUserInfo, the other (getListData) replaces userList with
 * a batch, resets currentIndex and renders the first entry through updateUI. nextUser advances the
 * index and fetches again once the batch is used up, sending every id rendered so far.
 * isShowingMyInfo records which profile the shared views hold, and the button handlers branch on
 * it. After LookReleaseActivity returns for request code 1001, onActivityResult reloads the own
 * profile.
 */
package com.example.confide.ui.activity.mood

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.drake.net.utils.scopeNetLife
import com.example.confide.R
import com.example.confide.databinding.LookUserActivityBinding
import com.example.confide.ext.informationComplete
import com.example.confide.ext.informationCompleteLook
import com.example.confide.im.UserComplaintActivity
import com.example.confide.ui.activity.BaseActivity
import com.pelsafen.api.LoginUser
import com.pelsafen.api.UserInfo
import com.pelsafen.api.getLookIndex
import com.pelsafen.api.getUserInfo
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.getIntentInt
import com.pelsafen.extension.getIntentString
import com.pelsafen.extension.onClick
import com.pelsafen.extension.startCode
import com.pelsafen.utils.BlurTransformation
import unnamed.ImageAlphaTransformation

/**
 * 查看用户页面
 * 功能：逐个浏览用户介绍、查看我的信息
 */
class LookUserActivity : BaseActivity<LookUserActivityBinding>() {
    /**
     * Resolved once on first use: the int extra "ID" unless it equals -1, otherwise the string
     * extra "user_id" parsed as an int, otherwise 0. For example, ID = -1 with user_id = "42"
     * gives 42, and user_id = "abc" gives 0.
     */
    @get:JvmName("lookUserId") private val userId: Int by lazy {
        getIntentInt("ID").takeIf { it != -1 } 
            ?: getIntentString("user_id").takeIf { it.isNotEmpty() }?.toIntOrNull() 
            ?: 0
    }
    /**
     * Position inside userList. It is set back to 0 for every new batch and only nextUser
     * increases it.
     */
    private var currentIndex = 0
    private var userList = mutableListOf<UserInfo>()
    /**
     * Set from the latest batch's hasMore(). When true, nextUser empties allUserIds before
     * requesting again.
     */
    private var lastPage = false
    /**
     * Ids of users passed through updateUI, without duplicates, joined with commas for
     * getLookIndex.
     */
    private var allUserIds = mutableListOf<String>()
    private var isShowingMyInfo = false // 是否正在显示我的信息
    /**
     * Null until getUserInfo completes. While it is null, showMyInfo does nothing and the my-info
     * button treats the status as 0.
     */
    private var myUserInfo: LoginUser? = null

    /**
     * The user currently on screen. The click handlers read its id and introduce_status.
     */
    private var userInfo: UserInfo? = null

    override fun getViewBinding(): LookUserActivityBinding {
        return LookUserActivityBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 设置背景容器和头像高度
        setupAvatarHeight()
        
        // 设置浮动按钮的初始位置
        setupFloatingButtonsPosition()
    }
    
    /**
     * 设置背景容器和头像的高度
     */
    private fun setupAvatarHeight() {
        // A global layout listener runs after layout passes, when the container's measured size is
        // available; the sizing itself happens inside the listener class.
        val avatarContainer = findViewById<android.view.View>(R.id.avatarContainer)
        avatarContainer.viewTreeObserver.addOnGlobalLayoutListener(
            LookUserActivityAvatarHeightLayoutListener(avatarContainer, this)
        )
    }

    /**
     * 设置浮动按钮的初始位置
     */
    private fun setupFloatingButtonsPosition() {
        val floatingButtonsLayout = findViewById<android.view.View>(R.id.floatingButtonsLayout)
        
        floatingButtonsLayout.viewTreeObserver.addOnGlobalLayoutListener(
            LookUserActivityFloatingButtonsLayoutListener(floatingButtonsLayout, this)
        )
    }

    /**
     * The two scopes are not ordered, so the first user can be shown before myUserInfo has
     * arrived.
     */
    override fun initView() {
        // 使用 NetLife 获取用户信息
        scopeNetLife {
             val userInfoResponse = getUserInfo()
            myUserInfo = userInfoResponse.data
        }
        

        // 使用 NetLife 获取列表数据
        getListData()
    }

    private fun getListData() {

        scopeNetLife{
             // Empty on the first request; after users 3 and 7 have been shown it is "3,7".
             val ids = if (allUserIds.isNotEmpty()) allUserIds.joinToString(",") else ""
               // userId is 0 here when the intent carried neither extra.
               val listResponse = getLookIndex(ids, userId.toString())
                // Only code 1 counts as success. Any other code shows the server message or a
                // fallback text and leaves the list, index and screen untouched.
                if (listResponse.code == 1) {
                    listResponse.data?.let { lookListData ->
                        lastPage = !lookListData.hasMore()
                        // The batch replaces the previous list rather than extending it, which is
                        // why the index restarts at 0.
                        userList.clear()
                        userList.addAll(lookListData.data)
                        
                        currentIndex = 0
                        if (userList.isNotEmpty()) {
                            userInfo = userList[currentIndex]
                            updateUI()
                        } else {
                            // On an empty batch userInfo keeps the previous user, so the screen
                            // still shows that user.
                            showTipDialog("暂无更多用户")
                        }
                    }
                } else {
                    showTipDialog(listResponse.msg ?: "获取数据失败")
                }
        }
    }

    private fun nextUser() {
        // Resets scale and alpha so animation state from the previous avatar does not carry over
        // to the next one.
        val binding = this.binding
        
        // 清除之前的动画和状态
        binding.avatar.clearAnimation()
        binding.avatar.scaleX = 1.0f  // 重置缩放
        binding.avatar.scaleY = 1.0f
        binding.avatar.alpha = 1.0f    // 重置透明度
        
        // With 5 users loaded and index 4, the index becomes 5, which is not below 5, so a new
        // batch is requested.
        currentIndex++
        if (currentIndex < userList.size) {
            // 使用内存中的数据
            userInfo = userList[currentIndex]
             updateUI()
        } else {
            // 请求下一页数据
            if (lastPage) {
                // After clearing, the next request sends an empty id string.
                allUserIds.clear()
            }
            getListData()
        }
    }

    private fun updateUI() {
        // Nothing happens when no user is set.
        val currentUser = userInfo ?: return
        
        // 添加到用户ID列表
        val userId = currentUser.id.toString()
        // The contains check prevents a duplicate id when the same user is rendered again, for
        // example after leaving the own-profile view.
        if (!allUserIds.contains(userId)) {
            allUserIds.add(userId)
        }
        
        val binding = this.binding
        // 先清空ImageView的背景（如果有的话）
        binding.avatarContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.avatar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        
        // 先加载前景图片（用户头像）
        // 使用ImageAlphaTransformation让透明度跟随切换
        Glide.with(this as FragmentActivity)
            .load(currentUser.introduce_pic)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
            )
            .transform(ImageAlphaTransformation())  // 添加透明度转换
            .into(LookUserActivityUserAvatarTarget(binding, this))
        
        // 背景容器放大
        binding.bgContainer.scaleX = 1.1f
        // The same image is decoded at most at screen size, then blurred into the enlarged
        // background container.
        binding.bgContainer.scaleY = 1.1f
        // 然后加载背景图片（同一张用户头像，进行高斯模糊）
        Glide.with(this as FragmentActivity)
            .load(currentUser.introduce_pic)
            .apply(
                RequestOptions()
                    .centerCrop()  // 使用centerCrop裁剪填满
                    .override(getScreenWidth(), getScreenHeight())  // 限制加载尺寸为屏幕尺寸
            )
            .transform(BlurTransformation(25, 3))
            .into(binding.bgContainer)
        binding.userName.text = currentUser.nickname ?: "用户"
        binding.userLocation.text = currentUser.address ?: "未知位置"
        
        // 更新标签
        binding.tagAge.text = currentUser.age.toString()
        // After the text fields, introduce_status 4 swaps the message and refresh icons for
        // approve and reject marks. The click handlers test the same value.
        binding.tagZodiac.text = currentUser.xingzuo ?: "未知"
        
        // 更新介绍内容
        binding.introContent.text = currentUser.introduce ?: "暂无介绍"
        
        // 根据审核状态更新按钮图标
        if (currentUser.introduce_status == 4) {
            // 对号
            binding.messageButton.setImageResource(R.drawable.audit_ok)
            // 叉号
            binding.refreshButton.setImageResource(R.drawable.audit_error)

        } else {
            // 飞机图标
            binding.messageButton.setImageResource(R.drawable.send_line)
            // 刷新图标
            binding.refreshButton.setImageResource(R.drawable.shuaxin5)
        }
    }


    private fun showMyInfo() {
        // Mirrors updateUI for the own profile but leaves allUserIds and the two status icons
        // unchanged, so those icons keep whatever the last shown user set.
        val myInfo = myUserInfo ?: return
        
        val binding = this.binding
        // 先清空ImageView的背景（如果有的话）
        binding.avatarContainer.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        binding.avatar.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        
        // 先加载前景图片（我的头像）
        // 使用ImageAlphaTransformation让透明度跟随切换
        Glide.with(this as FragmentActivity)
            .load(myInfo.introduce_pic)
            .apply(
                RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
            )
            .transform(ImageAlphaTransformation())  // 添加透明度转换
            .into(LookUserActivityMyAvatarTarget(binding, this))
        
        // 背景容器放大
        binding.bgContainer.scaleX = 1.1f
        binding.bgContainer.scaleY = 1.1f
        // 然后加载背景图片（同一张我的头像，进行高斯模糊）
        Glide.with(this as FragmentActivity)
            .load(myInfo.introduce_pic)
            .apply(
                RequestOptions()
                    .centerCrop()  // 使用centerCrop裁剪填满
                    .override(getScreenWidth(), getScreenHeight())  // 限制加载尺寸为屏幕尺寸
            )
            .transform(BlurTransformation(25, 3))
            .into(binding.bgContainer)
        
        // 更新用户信息
        binding.userName.text = myInfo.nickname ?: "用户"
        binding.userLocation.text = myInfo.address ?: "未知位置"
        binding.tagAge.text = myInfo.age.toString()
        binding.tagZodiac.text = myInfo.xingzuo ?: "未知"
        binding.introContent.text = myInfo.introduce ?: "暂无介绍"
        // The refresh handler changes this label back when it leaves the own-profile view.
        binding.myInfoButton.text="修改信息"
        // While true, taps on the message and report buttons are ignored, refresh returns to the
        // current user, and the my-info button opens the release page.
        isShowingMyInfo = true
    }
    
    /**
     * 为头像ImageView添加透明度渐变动画效果
     */
    fun startAvatarFadeInAnimation() {
        // Not private, so code outside this class can trigger it.
        val binding = this.binding
        val avatar = binding.avatar
        
        // 确保图片已经加载完成（检查drawable是否存在）
        if (avatar.drawable == null) {
            // Without a drawable no fade runs and the avatar keeps its current alpha.
            return
        }
        
        // 图片加载后，将透明度从0渐变到1
        val fadeAnimator = ObjectAnimator.ofFloat(avatar, View.ALPHA, 0f, 1f)
        // A fade from fully transparent to opaque over 800 ms.
        fadeAnimator.duration = 800 // 动画持续时间
        fadeAnimator.interpolator = AccelerateDecelerateInterpolator()
        fadeAnimator.start()
    }
    
    /**
     * 获取屏幕宽度
     */
    private fun getScreenWidth(): Int {
        // Pixel sizes of the current display, used as Glide's decode size for the blurred
        // background.
        val displayMetrics = resources.displayMetrics
        return displayMetrics.widthPixels
    }
    
    /**
     * 获取屏幕高度
     */
    private fun getScreenHeight(): Int {
        val displayMetrics = resources.displayMetrics
        return displayMetrics.heightPixels
    }

    override fun onClick() {
        val binding = this.binding
        
        binding.messageButton.onClick {
            // 如果正在显示我的信息，不执行操作
            if (isShowingMyInfo) {
                return@onClick
            }
            // For status 4 this button acts as approve: it starts the audit request for the shown
            // user and immediately moves on, without waiting for the request to finish.
            if (userInfo?.introduce_status == 4){
                val userID = userInfo?.id.toString()
                scopeNetLife(block = LookUserActivityMessageAuditLookRequest(userID, this))
                nextUser()
            }else{
                // Otherwise a private chat opens only when informationComplete returns true and a
                // user is shown.
                if (informationComplete()){
                    // 跳转到聊天页面
                    val targetId = userInfo?.id ?: return@onClick
                    startPrivateChat(targetId.toString())
                }
            }
        }

        binding.refreshButton.onClick {

                // For status 4 the reject request starts first. The same completeness checks as a
                // normal refresh still decide whether the next user appears.
                if (userInfo?.introduce_status == 4){
                    val userID = userInfo?.id.toString()
                    scopeNetLife(block = LookUserActivityRefreshAuditLookRequest(userID, this))
                }
                if (!informationComplete()){
                    return@onClick
                }
            // 1001 is the request code that onActivityResult handles.
            if (!informationCompleteLook(myUserInfo,1001)){
                return@onClick
            }
            // 如果正在显示我的信息，恢复显示用户信息
            if (isShowingMyInfo) {
                binding.myInfoButton.text = "我的信息"
                isShowingMyInfo = false
                updateUI()
                return@onClick
            }
            
            // A 360° spin over 500 ms. Rotation is reset to 0 afterwards because rotationBy adds
            // to the current angle.
            binding.refreshButton.animate()
                .rotationBy(360f)
                .setDuration(500)
                .setInterpolator(LinearInterpolator())
                .withEndAction {
                    // 动画结束后重置旋转角度
                    binding.refreshButton.rotation = 0f
                }
                .start()
            nextUser()
        }


        binding.reportButton.onClick {
            // 如果正在显示我的信息，不执行操作
            if (isShowingMyInfo) {
                return@onClick
            }

            val intent = Intent(this, UserComplaintActivity::class.java)
            intent.putExtra("ID", userInfo?.id.toString())
            startActivity(intent)
        }

        // 我的信息按钮
        binding.myInfoButton.onClick {
            // The own-profile button does nothing while the shown user has status 4.
            if (userInfo?.introduce_status == 4){
                return@onClick
            }
            // 检查我的信息审核状态
            val myStatus = myUserInfo?.introduce_status ?: 0
            
            // Only status 2 lets the own profile be viewed: the first tap shows it, and a second
            // tap opens the release page. Any other status opens the release page directly.
            if (myStatus == 2) {
                // 切换显示
                if (isShowingMyInfo) {
                    // 正在显示我的信息，进入发布页面
                    startCode(LookReleaseActivity::class.java, 1001)
                } else {
                    // 显示我的信息
                    showMyInfo()
                }
            } else {
                startCode(LookReleaseActivity::class.java, 1001)
            }
        }
    }


    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        // Only a successful result for request 1001 triggers a reload.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // 使用 NetLife 重新获取我的信息
            scopeNetLife {
                    val userInfoResponse = getUserInfo()
                     myUserInfo = userInfoResponse.data
                    // 如果正在显示我的信息，更新显示
                    if (isShowingMyInfo) {
                        // The view is re-rendered only when the own profile is currently
                        // displayed.
                        showMyInfo()
                    }
            }
        }
    }

    /**
     * 发起私聊
     * @param targetUserId 目标用户ID
     */
    private fun startPrivateChat(targetUserId: String) {
        // The request logic lives in the block object, which receives the target id and this
        // activity.
        scopeNetLife(block = LookUserActivityPrivateChatRequest(targetUserId, this))
   }

    

}
