/*
 * Builds one analytics Bundle per plugin event (loading shade shown or clicked, install success or
 * failure, launch) and passes it to EventUtils.reportBundle under a fixed event name. All numeric
 * values are sent as strings, and the time values are divided by 1000 before sending.
 */
package com.ss.union.interactstory.plugin.analytics

import android.os.Bundle

import com.ss.union.interactstory.utils.EventUtils

object PluginEventReporter {
    /**
     * Each reporter is an expression body, so it returns whatever EventUtils.reportBundle returns
     * for the built Bundle.
     */
    fun reportLoadingShow(source: String, storyId: Long) = EventUtils.reportBundle("loadingshade_show", Bundle().apply {
        putString("source", source) // 弹窗来源 STRING
        putString("story_id", storyId.toString()) // 短剧ID STRING
    })

    fun reportLoadingClick(
        source: String, storyId: Long, btnName: String, loadingState: String, storySize: Long
    ) = EventUtils.reportBundle("loadingshade_click", Bundle().apply {
        putString("source", source) // 弹窗来源 STRING
        putString("button_name", btnName) // 点击按钮名称 STRING
        putString("loading_state", loadingState) // 加载状态 STRING
        putString("story_id", storyId.toString()) // 短剧ID STRING
        putString("story_size", storySize.toString()) // 短剧大小 STRING
    })

    fun reportInstallSuccess(storyId: Long, storySize: Long, installTime: Long) =
        EventUtils.reportBundle("plugin_install_success", Bundle().apply {
            putString("story_id", storyId.toString()) // 短剧ID
            putString("story_size", storySize.toString()) // 短剧大小 STRING
            // The division is integer division and truncates: an installTime of 2999 is sent as
            // "2", and any value below 1000 is sent as "0".
            putString("install_time", (installTime / 1000).toString()) // 加载时间 STRING
        })

    fun reportInstallFailure(storyId: Long, storySize: Long, installTime: Long, errorCode: Int) =
        EventUtils.reportBundle("plugin_install_fail", Bundle().apply {
            putString("story_id", storyId.toString()) // 短剧ID
            putString("story_size", storySize.toString()) // 短剧大小 STRING
            putString("install_time", (installTime / 1000).toString()) // 加载时间 STRING
            putString("error_code", errorCode.toString()) // 错误码
        })

    /**
     * One method covers both outcomes. The success flag picks the event name, and error_code is
     * put either way, so a successful launch still sends the errorCode the caller passed in.
     */
    fun reportLaunch(
        success: Boolean,
        storyId: Long,
        storySize: Long,
        launchTime: Long,
        coldBoot: Boolean,
        errorCode: Int
    ) = EventUtils.reportBundle(if (success) "plugin_launch_success" else "plugin_launch_fail", Bundle().apply {
        putString("story_id", storyId.toString()) // 短剧ID
        putString("story_size", storySize.toString()) // 短剧大小 STRING
        // A true coldBoot becomes "coldboot" and a false one becomes "hotboot".
        putString("launch_type", if (coldBoot) "coldboot" else "hotboot") // 启动方式
        // The same truncating division applies here, so a launchTime of 1500 is sent as "1".
        putString("launch_time", (launchTime / 1000).toString()) // 加载时间 STRING
        putString("error_code", errorCode.toString()) // 错误码
    })
}
