package com.ss.union.interactstory.interactvideo

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils

/**
 * Events of the interactive video player and of the follow tab's circle cards.
 */
object Analytics {

    @JvmStatic
    fun getInstance(): Analytics = this

    /** The play info of a video fiction could not be fetched. */
    fun reportFetchFailed(fictionId: Long, errorCode: Int) {
        val bundle = Bundle()
        bundle.putString("story_id", fictionId.toString())
        bundle.putString("error_code", errorCode.toString())
        EventUtils.reportBundle("video_playinfo_fail", bundle)
    }

    /** A tap on a circle card: where the card is shown, what was tapped, which circle. */
    @JvmStatic
    fun onEvent(cardType: String, buttonName: String, circleId: Long) {
        val bundle = Bundle()
        bundle.putString("card_type", cardType)
        bundle.putString("button_name", buttonName)
        bundle.putString("circle_id", circleId.toString())
        EventUtils.reportBundle("community_circle_card_click", bundle)
    }
}
