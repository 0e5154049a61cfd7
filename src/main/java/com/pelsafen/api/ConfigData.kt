package com.pelsafen.api

/** 上报定位 (Apis.lastKnownLocation) 的返回; 调用方不读取内容。*/
class ConfigData
