package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

/*
 * 作品原型
 */
data class Prototype(val id: Long = 0,
                     val name: String?,
                     @SerializedName("enum_name") val enumName: String?,
                     val intro: String?,
                     val fictions: List<Fiction>?)
