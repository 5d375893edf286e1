package com.ss.union.interactstory.model.detail

/**
 * 游戏更多信息
 */
data class ExtraGameInfo(
    // 标题
    val title: String,
    // 内容
    val content: String,
)
