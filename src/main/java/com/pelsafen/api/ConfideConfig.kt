package com.pelsafen.api

// 倾诉配置返回
data class ConfideConfig(
    val mins: Int,  //聊天时长，满多少时间后，对方可以点击结束
    val del_money: String,//聊天开始前多少时间取消倾诉扣除喜蛋（秒）
    val money: String,//每分钟多少喜蛋
    val chat_num: String,//需要多少次聊天
    val niming_count: String,// 满足次数后开始计费
    val niming_times: Int,//聊天满足后，多少次聊天免一次
    val sixin_money: String,//私信倾诉多少喜蛋
    val can_use_time: Int,//每日可以聊天多少条(用户)
    val alert_yuyin: String,//语音聊天裸聊提示
    val alert_sixin: String, //私信聊天裸聊提示
    val niming_count_have: Int
)
