/*
 * Fetches a banner list through the scope's getBannerList call, shows each entry's image in the
 * given Banner on a five-second loop, and routes taps by the tapped entry's jumpType. The click
 * listener keeps the fetched bean, so the banner position indexes the same list the images came
 * from. Type 1 opens a web URL, type 2 opens a screen named by jumpUrl with parameters from
 * jumpParam, and other values open a details screen by id.
 */
package com.example.confide.ui.fragment

import android.content.Intent
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.BannerDetailsActivity
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.adapter.ImageAdapter
import com.example.confide.utils.MarketUtils
import com.pelsafen.api.BannerBean
import com.pelsafen.api.getBannerList
import com.pelsafen.ext.showTipDialog
import com.youth.banner.Banner
import kotlinx.coroutines.CoroutineScope

suspend fun loadConsultantBanners(
    scope: CoroutineScope,
    banner: Banner<String, ImageAdapter>,
    fragment: ConsultantFragment
) {
    val bean = scope.getBannerList("2")
    // Images keep the order of bean.data, so a banner position stays a valid index into bean.data;
    // null data gives an empty banner.
    val list = mutableListOf<String>()
    if (bean.data != null) {
        bean.data!!.forEach { list.add(it.image) }
    }

    banner.setAdapter(ImageAdapter(list))
    banner.setLoopTime(5000)
    banner.setOnBannerListener { _, position ->
        val jumpType = (bean.data as? List<BannerBean>)?.get(position)?.jumpType ?: 0
            when (jumpType) {
                1 -> {
                    // H5 跳转
                    val jumpUrl = (bean.data as? List<BannerBean>)?.get(position)?.jumpUrl ?: ""
                    BannerDetailsActivity.forwardUrl(fragment.requireContext(), jumpUrl)
                }
                2 -> {
                    // 原生跳转
                    val jumpUrl = (bean.data as? List<BannerBean>)?.get(position)?.jumpUrl?:""
                    val jumpParam = (bean.data as? List<BannerBean>)?.get(position)?.jumpParam?:""

                    try {
                        // An index value such as "abc" that fails toInt, or an unknown class name,
                        // is caught here and ends in the tip dialog rather than a crash.
                        val queryParams = MarketUtils.parseQueryParams(jumpParam)

                        // 特殊处理特定的Activity
                        if (jumpUrl.contains("C2CChatActivity")) {
                            val userId = queryParams["user_id"] ?: queryParams["user_id"] ?: ""
                            if (userId.isNotEmpty()) {
                                C2CChatActivity.launch(fragment.requireContext(), userId)
                            } else {
                                fragment.showTipDialog("用户ID不能为空", cancelable = false, sureText = "我知道了")
                            }
                        } else if (jumpUrl.contains("MainActivity")) {
                            val index = (queryParams["index"] ?: "0").toInt()
                            MainActivity.launchToTab(banner.context,index)
                        } else {
                            // 默认处理其他Activity
                            val activityClass = Class.forName(jumpUrl)
                            val intent = Intent(fragment.requireContext(), activityClass)

                            // 添加所有查询参数到Intent
                            queryParams.forEach { (key, value) ->
                                intent.putExtra(key, value)
                            }

                            fragment.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        fragment.showTipDialog("页面不存在", cancelable = false, sureText = "我知道了")
                    }
                }
                else -> {
                    // An entry with no id opens the details screen with id 0.
                    BannerDetailsActivity.forward(fragment.requireContext(), (bean.data as? List<BannerBean>)?.get(position)?.id ?: 0)
                }
            }
    }
}
