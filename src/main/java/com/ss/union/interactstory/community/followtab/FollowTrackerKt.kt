/*
 * Reports follow-tab analytics events. Each function fills a fresh Bundle with string parameters,
 * and every one includes account_state from AppContext.getAccountTypeName(). Each then sends it
 * through EventUtils.reportBundle under a fixed event name.
 */
package com.ss.union.interactstory.community.followtab

import android.os.Bundle
import com.ss.union.core.AppContext
import com.ss.union.interactstory.utils.EventUtils

internal fun trackCircleShow(circleType: String) {
    val argsBundle = Bundle()
    argsBundle.putString("circle_type", circleType)
    argsBundle.putString("account_state", AppContext.getAccountTypeName())
    EventUtils.reportBundle("community_follow_circle_show", argsBundle)
}


internal fun trackCircleClick(circleType: String, btnName: String, circleId: Long?) {
    val argsBundle = Bundle()
    argsBundle.putString("circle_type", circleType)
    argsBundle.putString("account_state", AppContext.getAccountTypeName())
    argsBundle.putString("button_name", btnName)
    // A null circleId stores a null value under circle_id; the header's "more" click passes null.
    argsBundle.putString("circle_id", circleId?.toString())
    EventUtils.reportBundle("community_follow_circle_click", argsBundle)
}

internal fun trackFeedsShow() {
    val argsBundle = Bundle()
    argsBundle.putString("account_state", AppContext.getAccountTypeName())
    EventUtils.reportBundle("community_follow_feeds_show", argsBundle)
}

internal fun trackErrorShow(errorType: String) {
    val argsBundle = Bundle()
    argsBundle.putString("account_state", AppContext.getAccountTypeName())
    argsBundle.putString("error_type", errorType)
    EventUtils.reportBundle("community_follow_error_show", argsBundle)
}

/**
 * The header passes "unfollow" or "none_follow" as errorType with "gocommunity" as btnName.
 */
internal fun trackErrorClick(errorType: String, btnName: String) {
    val argsBundle = Bundle()
    argsBundle.putString("account_state", AppContext.getAccountTypeName())
    argsBundle.putString("error_type", errorType)
    argsBundle.putString("button_name", btnName)
    EventUtils.reportBundle("community_follow_error_click", argsBundle)
}
