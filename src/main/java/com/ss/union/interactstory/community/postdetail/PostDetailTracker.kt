/*
 * Reports post-detail analytics: each function packs its arguments into a Bundle of strings and
 * passes it to EventUtils.reportBundle under a fixed event name. Page events carry source and
 * post_id, while popup events carry only post_id, plus button_name where a button was clicked.
 */
package com.ss.union.interactstory.community.postdetail

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils

/**
 * 帖子详情页展示事件
 */
fun trackPageShow(
    source: String,
    postId: Long,
) {
    val bundle = Bundle()
    bundle.putString("source", source)
    // The id is sent as its decimal string, so 12345L becomes "12345", the same form every
    // function here uses.
    bundle.putString("post_id", postId.toString())
    EventUtils.reportBundle("post_detailpage_show", bundle)
}

/**
 * 帖子详情页按钮点击事件
 * @param buttonName 点击按钮的名字
 */
fun trackButtonClick(
    source: String,
    postId: Long,
    buttonName: String
) {
    val bundle = Bundle()
    bundle.putString("source", source)
    bundle.putString("post_id", postId.toString())
    bundle.putString("button_name", buttonName)
    EventUtils.reportBundle("post_detailpage_click", bundle)
}

/**
 * “更多” 的选项点击事件
 * @param btnName 点击按钮的名字
 */
fun trackMoreChoiceClick(postId: Long, btnName: String) {
    val bundle = Bundle()
    // Unlike trackButtonClick, this popup event has no source key.
    bundle.putString("post_id", postId.toString())
    bundle.putString("button_name", btnName)
    EventUtils.reportBundle("pop_morechoice_click", bundle)
}

/**
 * 删除帖子弹窗，展示事件
 */
fun trackPostDeleteShow(postId: Long) {
    val bundle = Bundle()
    bundle.putString("post_id", postId.toString())
    EventUtils.reportBundle("pop_post_delete_show", bundle)
}


/**
 * 删除帖子弹窗，内部按钮点击事件
 * @param btnName 点击按钮的名字
 */
fun trackPostDeleteClick(postId: Long, btnName: String) {
    val bundle = Bundle()
    bundle.putString("post_id", postId.toString())
    bundle.putString("button_name", btnName)
    EventUtils.reportBundle("pop_post_delete_click", bundle)
}
