/*
 * Answers the "get_feedback_qq_group" method with the feedback QQ group info read from the
 * ISetting settings object.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle
import com.ss.union.interactstory.settings.ISetting

/**
 * 获取反馈QQ群信息
 */
object FeedbackQqGroupProvider : BundleProvider {
    override fun call(method: String?, bundle: Bundle?): Bundle? {
        val result = Bundle()
        if ("get_feedback_qq_group" == method) {
            val iSetting = com.bytedance.news.common.settings.SettingsManager.obtain(
                ISetting::class.java
            )
            result.putParcelable(
                "feedback_qq_group",
                iSetting.feedbackQQGroupInfo
            )
        }
        // Any other method gets an empty Bundle rather than null.
        return result
    }
}
