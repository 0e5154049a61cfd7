/*
 * Fills the home screen in order: it fetches banners and wires their clicks, fetches notices and
 * wires the bulletin view if asked, then loads consult items into the fragment. Each request's
 * result is used as soon as it returns, so later sections wait on earlier ones. Banner and notice
 * clicks share one dispatch on jumpType. Type 1 opens a URL detail page, and type 2 launches an
 * activity named by jumpUrl with query parameters from jumpParam. Any other type opens a detail
 * page by id.
 */
package com.example.confide.ui.fragment

import android.content.Intent
import com.example.confide.databinding.FragmentHomeBinding
import com.example.confide.im.C2CChatActivity
import com.example.confide.ui.activity.BannerDetailsActivity
import com.example.confide.ui.activity.MainActivity
import com.example.confide.ui.activity.NoticeDetailsActivity
import com.example.confide.ui.adapter.ImageAdapter
import com.example.confide.ui.adapter.TextBulletinAdapter
import com.example.confide.utils.MarketUtils
import com.pelsafen.api.getBannerList
import com.pelsafen.api.getIndexConsult
import com.pelsafen.api.getNoticeList
import com.pelsafen.ext.showTipDialog
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.CoroutineScope

suspend fun loadHomeData(
    scope: CoroutineScope,
    binding: FragmentHomeBinding,
    showNotice: Int,
    fragment: HomeFragment
) {
    // bannerLayout is nullable here, so each banner step is skipped when it is absent, but the
    // banner request still runs.
    val bannerView = binding.bannerLayout
    bannerView?.addBannerLifecycleObserver(fragment)
    bannerView?.setIndicator(CircleIndicator(fragment.context))
    val bannerResp = scope.getBannerList(type = "1")

    // 设置轮播图
    bannerView?.setAdapter(ImageAdapter(bannerResp.data?.map { it.image } ?: listOf()))
    bannerView?.setLoopTime(5000)
    // If bannerResp.data is null, jumpType is null and the click falls to the else branch, opening
    // the detail page with id 0.
    bannerView?.setOnBannerListener { data, position ->
        when (bannerResp.data?.get(position)?.jumpType) {
            1 -> {
                BannerDetailsActivity.forwardUrl(fragment.requireContext(), bannerResp.data?.get(position)?.jumpUrl ?: "")
            }
            2 -> {
                //直接跳转
                val jumpUrl = bannerResp.data?.get(position)?.jumpUrl ?: ""
                val jumpParam = bannerResp.data?.get(position)?.jumpParam ?: ""
                try {
                    // Exceptions from parsing, the tab index conversion, the class lookup or the
                    // launch all land in the catch below, which shows a "page does not exist" tip.
                    val params = MarketUtils.parseQueryParams(jumpParam)
                    // Branches are chosen by substring, so a jumpUrl containing "C2CChatActivity"
                    // anywhere takes this path before the MainActivity test.
                    if (jumpUrl.contains("C2CChatActivity")) {
                        val userId = params["user_id"]?:""
                        if (userId.isNotEmpty()){
                            C2CChatActivity.launch(fragment.requireContext(), userId)
                        }else{
                            fragment.showTipDialog("用户ID不能为空", cancelText = null, sureText = "我知道了")
                        }


                    } else if (jumpUrl.contains("MainActivity")) {
                        val index = params["index"]?:"0"
                        // A missing index defaults to "0"; a non-numeric one throws
                        // NumberFormatException, which the catch below handles.
                        MainActivity.launchToTab(bannerView.context, Integer.parseInt(index))
                    } else {
                        // Here jumpUrl must be a fully qualified class name, or Class.forName
                        // throws; every parsed query pair is copied into the intent as an extra.
                        val intent = Intent(fragment.requireContext(), Class.forName(jumpUrl))
                        params.forEach { (key, value) ->
                            intent.putExtra(key, value)
                        }
                        fragment.startActivity(intent)
                    }
                } catch (e: Exception) {
                    fragment.showTipDialog("页面不存在", cancelText = null, sureText = "我知道了")
                }
            }
            else -> {
                BannerDetailsActivity.forward(fragment.requireContext(), bannerResp.data?.get(position)?.id ?: 0)
            }
        }
    }

    // Notices load only when showNotice is exactly 1; unlike the banner, bulletinView is used
    // without a null check.
    if (showNotice == 1) {
        val pbList = binding.bulletinView
        val response = scope.getNoticeList()
        pbList.setAdapter(
            TextBulletinAdapter(
                fragment.requireContext(),
                response.data?.map { it.title } ?: listOf()
            )
        )
        // This follows the same jumpType dispatch as the banner listener, but types 1 and other
        // open NoticeDetailsActivity.
        pbList.setOnBulletinItemClickListener { position ->
            when (response.data?.get(position)?.jumpType) {
                1 -> {
                    NoticeDetailsActivity.forwardUrl(fragment.requireContext(), response.data?.get(position)?.jumpUrl ?: "")
                }

                2 -> {
                    //直接跳转
                    val jumpUrl = response.data?.get(position)?.jumpUrl ?: ""
                    val jumpParam = response.data?.get(position)?.jumpParam ?: ""
                    try {
                        val params = MarketUtils.parseQueryParams(jumpParam)
                        if (jumpUrl.contains("C2CChatActivity")) {
                            val userId = params["user_id"]?:""
                            if (userId.isNotEmpty()){
                                C2CChatActivity.launch(fragment.requireContext(), userId)
                            }else{
                                fragment.showTipDialog("用户ID不能为空", cancelText = null, sureText = "我知道了")
                            }

                        } else if (jumpUrl.contains("MainActivity")) {
                            val index = params["index"]?:"0"
                            MainActivity.launchToTab(pbList.context, Integer.parseInt(index))
                        } else {
                            val intent = Intent(fragment.requireContext(), Class.forName(jumpUrl))
                            params.forEach { (key, value) ->
                                intent.putExtra(key, value)
                            }
                            fragment.startActivity(intent)
                        }
                    } catch (e: Exception) {
                        fragment.showTipDialog("页面不存在", cancelText = null, sureText = "我知道了")
                    }
                }

                else -> {
                    NoticeDetailsActivity.forward(fragment.requireContext(), response.data?.get(position)?.id ?: 0)
                }
            }

        }
    }
    // The consult request runs whether or not notices were shown.
    val response = scope.getIndexConsult()
    // Only code 1 counts as success; any other code, or null data, leaves the existing consultList
    // unchanged.
    if (response.code == 1) {
        response.data?.let {
            // 更新适配器数据
            fragment.consultList.clear()
            fragment.consultList.addAll(it)
            // The index goes back to 0 together with the replaced list, before
            // refreshConsultData(false) is called.
            fragment.currentIndex = 0
            fragment.refreshConsultData(false)
        }
    }
}
