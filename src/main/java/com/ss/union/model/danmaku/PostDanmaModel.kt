/*
 * Holds a posted barrage's id, plus send time and model.
 */
package com.ss.union.model.danmaku

import com.google.gson.annotations.SerializedName

class PostDanmaModel(@SerializedName("barrage_id") val danmaId: Long) {
    var sendTime: Long = 0L
    /**
     * Reading this before it is assigned throws.
     */
    lateinit var danmaModel: DanmaModel
}
