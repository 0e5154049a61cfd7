/*
 * Serializable image path record with add and upload flags, halfPath defaulting empty.
 */
package com.pelsafen.api

import java.io.Serializable

data class PicAddData(
    var filePath: String,
    var isAdd: Boolean = false ,
    var isUploaded: Boolean = false,
    var halfPath: String = ""
) : Serializable
