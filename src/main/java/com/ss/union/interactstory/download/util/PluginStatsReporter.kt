/*
 * Sends plugin download events through EventUtils.reportBundle. There are three events:
 * plugin_start with the story id, and plugin_download_success and plugin_download_fail, which also
 * carry size and time. Each public report method first lets PatchProxy.proxy handle the call and
 * returns if that is supported. Otherwise it calls the matching private track method, which puts
 * every value into a Bundle as a string.
 */
package com.ss.union.interactstory.download.util

import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.utils.EventUtils

/**
 * 插件下载埋点统计
 */
internal class PluginStatsReporter {

  companion object {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 开始下载
     */
    @JvmStatic
    fun reportStart(storyId: Long) {
      if (PatchProxy.proxy(arrayOf<Any?>(storyId), this, changeQuickRedirect, false, 5924).isSupported) {
        return
      }
      trackStart(storyId)
    }

    /**
     * 下载成功的情况
     */
    @JvmStatic
    fun reportSuccess(storyId: Long, storySize: Long, downloadTime: Long) {
      if (PatchProxy.proxy(
          arrayOf<Any?>(storyId, storySize, downloadTime), this, changeQuickRedirect, false, 5926
        ).isSupported
      ) {
        return
      }
      trackSuccess(storyId, storySize, downloadTime)
    }

    /**
     * 下载失败的情况
     */
    @JvmStatic
    fun reportFailure(storyId: Long, storySize: Long, downloadTime: Long, errorCode: Int) {
      if (PatchProxy.proxy(
          arrayOf<Any?>(storyId, storySize, downloadTime, errorCode), this, changeQuickRedirect, false, 5925
        ).isSupported
      ) {
        return
      }
      trackFailure(storyId, storySize, downloadTime, errorCode)
    }

    private fun trackStart(storyId: Long) {
      val bundle = Bundle().apply {
        putString("story_id", storyId.toString())
      }
      EventUtils.reportBundle("plugin_start", bundle)
    }

    private fun trackFailure(storyId: Long, storySize: Long, downloadTime: Long, errorCode: Int) {
      val bundle = Bundle().apply {
        putString("story_id", storyId.toString())
        // storySize is divided by 1024 twice with integer division, so 5,500,000 gives 5 and any
        // value under 1,048,576 gives 0.
        putString("story_size", (storySize / 1024 / 1024).toString())
        // downloadTime is divided by 1000 and truncated, so 2,999 gives 2.
        putString("download_time", (downloadTime / 1000).toString())
        putString("error_code", errorCode.toString())
      }
      EventUtils.reportBundle("plugin_download_fail", bundle)
    }

    /**
     * Uses the same size and time conversions as trackFailure but has no error_code field.
     */
    private fun trackSuccess(storyId: Long, storySize: Long, downloadTime: Long) {
      val bundle = Bundle().apply {
        putString("story_id", storyId.toString())
        putString("story_size", (storySize / 1024 / 1024).toString())
        putString("download_time", (downloadTime / 1000).toString())
      }
      EventUtils.reportBundle("plugin_download_success", bundle)
    }
  }
}
