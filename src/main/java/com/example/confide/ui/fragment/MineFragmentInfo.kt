/*
 * Awaits getUserInfo, copies the profile fields into the mine page views, shows the consultant
 * setting by the consult flag, and fills or hides the topic panel from cached init data.
 */
package com.example.confide.ui.fragment

import androidx.core.content.ContextCompat
import com.example.confide.R
import com.example.confide.databinding.FragmentMineBinding
import com.example.confide.utils.CommonUtils
import com.pelsafen.api.getUserInfo
import com.pelsafen.extension.gone
import com.pelsafen.extension.load
import com.pelsafen.extension.visible
import kotlinx.coroutines.CoroutineScope

/**
 * 拉取用户信息并填充"我的"页面
 */
internal suspend fun CoroutineScope.loadMineInfo(binding: FragmentMineBinding, fragment: MineFragment) {
    val response = getUserInfo()
    binding.ivAvatar.load(response.data?.avatar)
    binding.tvUserName.text = response.data?.nickname
    // 会员昵称使用会员颜色
    if (response.data?.isVip == 1) {
        binding.tvUserName.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.VipText))
    }
    binding.tvId.text = "注册于${response.data?.create_time}"
    // A null data or field shows as the text "null", since toString is called on the nullable
    // value.
    binding.tvBalance.text = response.data?.money.toString()
    binding.tvDays.text = response.data?.all_login_days_true.toString()
    binding.tvGift.text = response.data?.gift_money.toString()
    binding.tvShareUser.text = response.data?.share_user.toString()
    val is_consult = response.data?.is_consult
    if (is_consult == "1") {
        binding.tvConsultantSetting.visible()
    } else {
        binding.tvConsultantSetting.gone()
    }
    val initData = CommonUtils.getInitData()
    val talk_title: String = initData?.talk_title ?: ""
    // Null init data and a missing title both give "", which hides the whole panel.
    if (talk_title == "") {
        binding.topicPanel.gone()
    } else {
        binding.tvTopicTitle.text = talk_title
        binding.tvTopicDesc.text = initData?.talk_desc ?: ""
    }
}
