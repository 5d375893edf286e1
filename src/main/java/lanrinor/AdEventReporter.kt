/*
 * Builds analytics events for the ad notice, reward ad and retry popup flows, each as a Bundle of
 * string values handed to EventUtils.reportBundle under a fixed event name. The three notice
 * methods share story_id, notice_type and adtickets_state, and differ only in the event name and
 * the extra keys they add. The reward ad and retry methods instead fix ad_type to reward and
 * ad_position to time. Every value, numbers included, is stored as a string.
 */
package lanrinor

import android.os.Bundle
import android.text.TextUtils
import com.ss.union.interactstory.utils.EventUtils

object AdEventReporter {
    fun reportNoticeShow(storyId: Long, isHorizontal: Boolean, couponSize: Int) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("notice_type", if (isHorizontal) "horizontal" else "vertical")
        // A coupon count of zero or below is sent as none, so -1 and 0 both give none while 3
        // gives "3".
        bundle.putString("adtickets_state", if (couponSize <= 0) "none" else couponSize.toString())
        EventUtils.reportBundle("ad_notice_show", bundle)
    }

    fun reportNoticeClick(storyId: Long, isHorizontal: Boolean, couponSize: Int) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("notice_type", if (isHorizontal) "horizontal" else "vertical")
        bundle.putString("adtickets_state", if (couponSize <= 0) "none" else couponSize.toString())
        bundle.putString("element_name", "skip")
        EventUtils.reportBundle("ad_notice_click", bundle)
    }

    fun reportNoticeResult(
        storyId: Long,
        isHorizontal: Boolean,
        couponSize: Int,
        isSuccess: Boolean,
        errorCode: Int = 0
    ) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("notice_type", if (isHorizontal) "horizontal" else "vertical")
        bundle.putString("adtickets_state", if (couponSize <= 0) "none" else couponSize.toString())
        bundle.putString("result", if (isSuccess) "success" else "fail")
        // error_code is added only on failure, so a success event carries no error_code even when
        // an errorCode is passed.
        if (!isSuccess) {
            bundle.putString("error_code", errorCode.toString())
        }
        EventUtils.reportBundle("ad_notice_result", bundle)
    }

    /**
     * Unlike the notice methods, adtickets_state arrives already formatted by the caller, and
     * rit_id takes the ad code id.
     */
    fun reportAdEvent(
        event: String, codeId: String, fictionId: Long,
        adtickets: String, result: String, errorCode: Int? = null, requestId: String? = null,
    ) {
        val bundle = Bundle()
        bundle.putString("story_id", fictionId.toString())
        bundle.putString("ad_type", "reward")
        bundle.putString("rit_id", codeId)
        bundle.putString("ad_position", "time")
        bundle.putString("adtickets_state", adtickets)
        // An empty result string leaves the result key out; RewardAdPresenter relies on this for
        // its request and show events by passing an empty string.
        if (!TextUtils.isEmpty(result)) {
            bundle.putString("result", result)
        }
        // A null errorCode or requestId likewise leaves its key out of the bundle.
        if (errorCode != null) {
            bundle.putString("error_code", errorCode.toString())
        }
        if (requestId != null) {
            bundle.putString("request_id", requestId)
        }
        EventUtils.reportBundle(event, bundle)
    }

    fun reportRetryShow(storyId: Long, reason: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("ad_type", "reward")
        bundle.putString("ad_position", "time")
        bundle.putString("source_reason", reason)
        EventUtils.reportBundle("pop_ad_retry_show", bundle)
    }

    fun reportRetryClick(storyId: Long, reason: String, name: String) {
        val bundle = Bundle()
        bundle.putString("story_id", storyId.toString())
        bundle.putString("ad_type", "reward")
        bundle.putString("ad_position", "time")
        bundle.putString("source_reason", reason)
        bundle.putString("element_name", name)
        EventUtils.reportBundle("pop_ad_retry_click", bundle)
    }
}
