/*
 * Maps item click action strings to short names used elsewhere, falling back to "unknown".
 */
package com.ss.union.interactstory.utils

object ItemClickMapper {
    // 把条目点击action转换成对应的名称，未知的返回unknown
    fun mapActionName(action: String): String {
        // Matching is exact and case-sensitive, so for example "item_click" maps to "unknown".
        return when (action) {
            "ITEM_CLICK_HEAD" -> "hostpic"
            "ITEM_CLICK_NAME" -> "hostname"
            "ITEM_CLICK" -> "item"
            "ITEM_CLICK_LIKE" -> "like"
            "ITEM_CLICK_UNLIKE" -> "unlike"
            "ITEM_CLICK_COMMENT" -> "reply"
            "ITEM_CLICK_REPLY_USER" -> "atname"
            else -> "unknown"
        }
    }
}
