/*
 * Loads the consultant's settings and paid packages in a network scope when the view is built,
 * shows the loaded fields in text views, and lets each row be edited. The two time rows open a
 * day-time picker, re-read the settings, then send all five fields back with only the picked time
 * replaced. When the reply code is 1, they also update the cached bean and the label. The package
 * and expertise rows pass each dialog result to separate request blocks, and the introduction row
 * opens another activity.
 */
package com.example.confide.ui.activity.mine

import com.drake.net.utils.scopeNetLife
import com.example.confide.databinding.ActivityConsultantSettingBinding
import com.example.confide.ext.showExpertiseAreasDialog
import com.example.confide.ext.showPackagePriceSettingDialog
import com.pelsafen.api.ConsultantBean
import com.pelsafen.api.PayMealBean
import com.pelsafen.api.getConsultSet
import com.pelsafen.api.getPayConsult
import com.pelsafen.api.setConsultSet
import com.pelsafen.base.BaseTitleActivity
import com.pelsafen.ext.showDayTimePickDialog
import com.pelsafen.extension.onClick
import com.pelsafen.extension.start
import com.pelsafen.extension.toast

/**
 * 咨询师设置页面
 */
class ConsultantSettingActivity : BaseTitleActivity<ActivityConsultantSettingBinding>() {
    
    override fun title(): String = "咨询师设置"
    
    var consultantInfo: ConsultantBean? = null
    /**
     * Filled once in initView and handed to the package dialog; stays null until that request has
     * returned data.
     */
    private var consultantInfoList: MutableList<PayMealBean>? = null
    override fun getViewBinding(): ActivityConsultantSettingBinding = ActivityConsultantSettingBinding.inflate(layoutInflater)
    override fun initView() {
        // 初始化显示数据
        scopeNetLife {
            consultantInfo = getConsultSet().data
            consultantInfoList = getPayConsult().data?.toMutableList()

            binding.tvStartTime.text = pk(consultantInfo?.start_time, hint = "开始时间")
            binding.tvEndTime.text = pk(consultantInfo?.end_time, hint = "结束时间")
            binding.tvExpertiseSetting.text = pk(consultantInfo?.domain, hint = "去设置")

            binding.tvIntroductionSetting.text = pk(consultantInfo?.intro, hint = "点击添加简介")

        }

        binding.tvStartTime.onClick {
            showDayTimePickDialog {
                scopeNetLife {
                    // Re-reading right before saving keeps the other four fields current if they
                    // changed elsewhere; if the read returns no data, the bean cached by initView
                    // is used instead.
                    getConsultSet().data?.let { info -> consultantInfo = info }
                    val bean = setConsultSet(pk(consultantInfo?.domain), pk(consultantInfo?.intro),
                        it.toString(), pk(consultantInfo?.end_time), pk(consultantInfo?.meal))

                    // Only code 1 updates the cache and the label, while the server message is
                    // toasted either way, so a failed save leaves the old time on screen.
                    if (bean.code == 1) {
                        consultantInfo?.start_time = it.toString()
                        binding.tvStartTime.text = it.toString()
                    }

                    toast(bean.msg)
                }

            }
        }
        
        binding.tvEndTime.onClick {
            showDayTimePickDialog {
                scopeNetLife {
                    getConsultSet().data?.let { info -> consultantInfo = info }
                    val bean = setConsultSet(pk(consultantInfo?.domain), pk(consultantInfo?.intro),
                        pk(consultantInfo?.start_time), it.toString(), pk(consultantInfo?.meal))

                    if (bean.code == 1) {
                        consultantInfo?.end_time = it.toString()
                        binding.tvEndTime.text = it.toString()
                    }

                    toast(bean.msg)
                }
            }
        }
        
        binding.tvPackageSetting.onClick {
            val list = consultantInfoList
            // Until initView's request has filled the list, tapping this row does nothing.
            if (list != null) {
                showPackagePriceSettingDialog(list) {
                    scopeNetLife(block = ConsultantSettingActivitySaveMealRequest(this@ConsultantSettingActivity, it))
                }
            }
        }
        binding.tvExpertiseSetting.onClick {
            showExpertiseAreasDialog {
                scopeNetLife(block = ConsultantSettingActivitySaveDomainsRequest(it, this@ConsultantSettingActivity))
            }
        }
        
        binding.tvIntroductionSetting.onClick {
            start<ConsultantIntroductionActivity>(){
            }
        }
    }
}
