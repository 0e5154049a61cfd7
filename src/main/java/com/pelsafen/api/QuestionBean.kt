/*
 * Question record whose options come keyed in a HashMap; key and optionsList remain reassignable.
 */
package com.pelsafen.api

import java.util.HashMap

data class QuestionBean(val no:Int,val hmid:Int,val topid:Int,val hmna:String,val toplr: String,val options: HashMap<String, QuestionOptions>,var key:String,var optionsList:List<QuestionOptions>)
