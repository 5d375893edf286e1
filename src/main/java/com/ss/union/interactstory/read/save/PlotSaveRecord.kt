/*
 * Holds one plot save: the user, book and plot node it belongs to, its key and its update time.
 */
package com.ss.union.interactstory.read.save

data class PlotSaveRecord(
    val id: Long = 0,

    val userId: Long,
    /** 存档对应的剧情节点id */
    val nodeId: Long,
    /** 存档对应的书籍id */
    val fictionId: Long,
    /** 存档的key */
    val saveKey: String,
    /** 更新时间 */
    var updateTime: Long,
)
