package com.pelsafen.api

/** 选择城市头部数据。*/
data class SelectCityHeader(
    /** 当前定位文案。*/
    var location: String = "定位中",
    /** 最近城市。*/
    var recentCity: MutableList<CityEntity> = ArrayList(),
    /** 热门城市。*/
    var hotCity: MutableList<CityEntity> = ArrayList(),
)
