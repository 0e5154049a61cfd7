/*
 * Immutable notice record that keeps a Long create_time alongside its ready-made text form.
 */
package com.pelsafen.api

data class NoticeData(val id:Int,val title:String,val watch_num:Int,val content:String,
                      val create_time:Long,val create_time_text:String, val jumpType:Int,val jumpUrl:String,val jumpParam:String)
