/*
 * A price string plus a mutable checked flag, false by default, included in equality.
 */
package com.pelsafen.api

data class PayCustom(val price:String, var checked:Boolean=false)
