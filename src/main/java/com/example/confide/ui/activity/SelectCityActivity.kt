/*
 * Lets the user pick a city from the bundled allcity.json list, grouped under a header item for
 * each key. A single header item at the top shows recent picks, hot cities and the current
 * location. Picking a city moves it to the front of the recent list, keeps at most ten, saves the
 * list as JSON in SPUtil and returns the city to the caller. Typing in the search box replaces the
 * grouped list with cities whose name contains the text. Location permission is asked for through
 * a tip dialog unless it was refused before.
 */
package com.example.confide.ui.activity

import android.content.Intent
import android.provider.Settings
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.example.confide.R
import com.example.confide.databinding.ActivitySelectCityBinding
import com.example.confide.ext.selectCityAdapter
import com.example.confide.utils.JsonReadUtil
import com.example.confide.utils.LocationUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelsafen.api.CityEntity
import com.pelsafen.api.CityResponse
import com.pelsafen.api.HoverHeaderModel
import com.pelsafen.api.SelectCityHeader
import com.pelsafen.ext.showTipDialog
import com.pelsafen.extension.GSON
import com.pelsafen.extension.onTextChanged
import com.pelsafen.utils.SPUtil

class SelectCityActivity : BaseActivity<ActivitySelectCityBinding>() {
    private var adapter: BindingAdapter? = null
    /**
     * One instance, always at position 0 of the full list; getData and the location callback
     * change its fields, and notifyItemChanged(0) depends on that position.
     */
    private val header = SelectCityHeader()
    /**
     * Recent picks, newest first; a selection trims it so it never holds more than ten.
     */
    private var recentCity = arrayListOf<CityEntity>()
    private var cityList = listOf<CityEntity>()
    private var hotCityName = mutableListOf<String>()

    override fun getViewBinding(): ActivitySelectCityBinding {
        return ActivitySelectCityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        binding.apply {
            val jsonStr = JsonReadUtil.getJsonStr(mContext, "allcity.json")
            val cityResponse = GSON.fromJson<CityResponse>(
                jsonStr,
                object : TypeToken<CityResponse>() {}.type
            )
            // Sorting by key puts cities that share a key next to each other, which getData needs
            // to emit one group header per key.
            cityList = cityResponse.City.sortedBy { it.key }
            // These names are compared exactly with CityEntity.name in getData.
            hotCityName = mutableListOf(
                "上海",
                "北京",
                "广州",
                "杭州",
                "深圳",
                "武汉",
                "成都",
                "重庆",
                "南京",
                "西安"
            )
            // On selection any entry with the same name is removed, then the oldest are dropped
            // until fewer than ten remain, and the pick goes to the front. Example: with ten
            // stored and a new city, one is dropped (9) and the pick is added (10); if the city
            // was already stored, the removal alone leaves room.
            adapter = recyclerView.selectCityAdapter {

                //添加搜索记录
                recentCity.removeIf { item ->
                    item.name == it.name
                }
                while (recentCity.size >= 10) {
                    recentCity.removeAt(recentCity.size - 1)
                }
                recentCity.add(0, it)
                // getData reads this saved history back the next time the screen opens.
                SPUtil["SWITCH_CITY_HISTORY"] = Gson().toJson(recentCity)
                val intent = Intent()
                // The caller receives the chosen city under "CityEntity" with RESULT_OK.
                intent.putExtra("CityEntity",it)
                setResult(RESULT_OK,intent)
                finish()
            }.apply {
               models = getData()
            }
            etSearch.onTextChanged { s, _, _, _ ->
                if (s.isNullOrEmpty()) {
                    adapter?.models = getData()
                } else {
                    // Search results hold only matching cities, without the header or group items;
                    // clearing the text rebuilds the full list through getData.
                    val list = cityList.filter {
                        it.name.contains(s)
                    }
                    adapter?.models = list
                }
            }

            startLocation()
        }

    }

    /**
     * Builds the header, then a HoverHeaderModel before each run of equal keys followed by its
     * cities. Example: keys A, A, B give [header, H(A), A1, A2, H(B), B1].
     */
    private fun getData(): ArrayList<Any> {
        val list = arrayListOf<Any>()
        list.add(header)
        //初始化搜索记录
        val searchHistory = SPUtil["SWITCH_CITY_HISTORY"] as String
        // An empty history leaves recentCity and header.recentCity as they are; otherwise both are
        // replaced by the saved list.
        if (searchHistory.isNotEmpty()) {
            recentCity = GSON.fromJson<ArrayList<CityEntity>>(
                searchHistory,
                object :
                    TypeToken<ArrayList<CityEntity>>() {}.type
            )
            header.recentCity = recentCity
        }
        var hotCityList = arrayListOf<CityEntity>()
        cityList.forEachIndexed { index, cityEntity ->
            if (index == 0) {
                list.add(HoverHeaderModel(cityEntity.key))
                list.add(cityEntity)
            } else {
                if (cityEntity.key != cityList[index - 1].key) {
                    list.add(HoverHeaderModel(cityEntity.key))
                }
                list.add(cityEntity)
            }
            // Hot cities come out in the sorted city order, not in the order of hotCityName.
            if (hotCityName.contains(cityEntity.name)) {
                hotCityList.add(cityEntity)
            }
        }
        header.hotCity = hotCityList
        return list
    }

    private fun startLocation() {
        // With permission already granted the location is read at once, without the dialog.
        if (LocationUtils.checkLocationPermission(mContext)) {
            getLastKnownLocation()
            return
        }
        // A stored refusal means the dialog is never shown again.
        if (SPUtil.getBoolean("LOCATION_PERMISSION_REFUSE", false)) {
            return
        }
        showTipDialog(
            getString(R.string.app_name) + "App需要获取您的位置权限，以便为您推荐附近咨询师，不会用于其他用途。",
            "申请权限",
            cancelText = "拒绝",
            sureText = "允许"
        ) { view ->
            when (view.id) {
                com.pelsafen.base.R.id.sure_btn -> {
                    // Choosing "允许" goes straight on to reading the location.
                    getLastKnownLocation()
                }

                com.pelsafen.base.R.id.cancel_btn -> {
                    // Choosing "拒绝" stores the refusal flag checked above.
                    SPUtil["LOCATION_PERMISSION_REFUSE"] = true
                }
            }
        }
    }

    private fun getLastKnownLocation() {
        LocationUtils.getLastKnownLocation(mContext, { address ->
            runOnUiThread {
                // The location text is the locality followed by the sub-locality.
                header.location = "${address?.locality.pk()}${address?.subLocality.pk("")}"
                binding.apply {
                    recyclerView.bindingAdapter.notifyItemChanged(0)
                }
            }
        }, {
            // The second callback opens the system location settings screen.
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        })

    }


}
