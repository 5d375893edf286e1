/*
 * Reports publish-flow analytics events. Each method fills a Bundle with string parameters and
 * passes it to EventUtils.reportBundle under a fixed event name. Only the two entry events add the
 * account type.
 */
package com.ss.union.interactstory.community.publish

import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.interactstory.utils.EventUtils

object PublishTracker {
    /**
     * 展现发布入口
     */
    @JvmStatic
    fun trackPublishShow(source: String, circleId: Long?, publishId: String) {
        val bundle = Bundle()
        val accountType = AppContext.getAccountTypeName()
        bundle.putString("account_state", accountType)
        bundle.putString("source", source)
        // A null circleId becomes the text "null" rather than being left out.
        bundle.putString("circle_id", circleId.toString())
        bundle.putString("publish_id", publishId)
        EventUtils.reportBundle("post_publish_show", bundle)
    }

    /**
     * 点击发布入口
     */
    @JvmStatic
    fun trackPublishClick(source: String, btnName: String, publishId: String) {
        val bundle = Bundle()
        val accountType = AppContext.getAccountTypeName()
        bundle.putString("account_state", accountType)
        bundle.putString("source", source)
        bundle.putString("button_name", btnName)
        bundle.putString("publish_id", publishId)
        EventUtils.reportBundle("post_publish_click", bundle)
    }

    /**
     * 发布结果
     */
    @JvmStatic
    fun trackPublishResult(source: String, result: String, code: Int?, circleId: Long?, picNums: Int?, publishId: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("result", result)
        // A null code or picNums is stored as a null string value under its key.
        bundle.putString("error_code", code?.toString())
        bundle.putString("circle_id", circleId.toString())
        bundle.putString("publish_id", publishId)
        bundle.putString("picture_num", picNums?.toString())
        EventUtils.reportBundle("post_publish_result", bundle)
    }


    /**
     * 展示选择tab弹层的事件
     */
    @JvmStatic
    fun trackChooseTabShow(source: String, circleId: Long?, publishId: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId.toString())
        bundle.putString("publish_id", publishId)
        EventUtils.reportBundle("pop_choosetab_show", bundle)
    }

    /**
     * 选择tab的事件
     */
    @JvmStatic
    fun trackChooseTabClick(source: String, circleId: Long?, tabName: String, publishId: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId.toString())
        bundle.putString("tab_name", tabName)
        bundle.putString("publish_id", publishId)
        EventUtils.reportBundle("pop_choosetab_click", bundle)
    }

    /**
     * 展示发布确认弹框
     */
    @JvmStatic
    fun trackPublishConfirmShow(source: String, circleId: Long?, publishId: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId.toString())
        bundle.putString("publish_id", publishId)
        EventUtils.reportBundle("pop_publish_confirm_show", bundle)
    }

    /**
     * 点击发布确认弹框
     */
    @JvmStatic
    fun trackPublishConfirmClick(source: String, circleId: Long?, btnName: String, publishId: String) {
        val bundle = Bundle()
        bundle.putString("source", source)
        bundle.putString("circle_id", circleId.toString())
        bundle.putString("button_name", btnName)
        bundle.putString("publish_id", publishId)
        EventUtils.reportBundle("pop_publish_confirm_click", bundle)
    }

}
