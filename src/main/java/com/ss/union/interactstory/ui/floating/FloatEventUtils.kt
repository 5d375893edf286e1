/*
 * Builds analytics bundles for the floating player's reward and time-limit prompts and sends them
 * through EventUtils.reportBundle under fixed event names.
 */
package com.ss.union.interactstory.ui.floating

import android.os.Bundle
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.core.CertificationModel
import com.ss.union.model.core.Fiction

object FloatEventUtils {

    @JvmStatic
    fun onFloatRewardShowEvent(id: Long?, rewardDuration: Long, rewardState: String, storyType: String) {
        val bundle = Bundle()
        bundle.putString("story_id", id?.toString())
        // Integer division truncates seconds to whole minutes, so 300 gives "5min" and 90 gives
        // "1min".
        bundle.putString("reward_type", "${rewardDuration / 60}min")
        bundle.putString("reward_state", rewardState)
        bundle.putString("story_type", storyType)
        EventUtils.reportBundle("player_readreward_show", bundle)
    }

    @JvmStatic
    fun playTimeLimitedClick(fiction: Fiction?, model: CertificationModel?, isClose: Boolean) {
        val bundle = Bundle()
        bundle.putString("account_state", getAccountState(model))
        // A missing fiction is reported as an empty story id, not omitted.
        bundle.putString("story_id", if (fiction == null) "" else "${fiction.id}")
        bundle.putString("button_name", if (isClose) "close" else "verify")
        EventUtils.reportBundle("player_timelimited_click", bundle)
    }

    @JvmStatic
    fun playTimeLimitedShow(fiction: Fiction?, model: CertificationModel?) {
        val bundle = Bundle()
        bundle.putString("account_state", getAccountState(model))
        bundle.putString("story_id", if (fiction == null) "" else "${fiction.id}")
        EventUtils.reportBundle("player_timelimited_show", bundle)
    }

    @JvmStatic
    fun timeLimitedReachEvent(fiction: Fiction?, model: CertificationModel?) {
        val bundle = Bundle()
        bundle.putString("account_state", getAccountState(model))
        bundle.putString("story_id", if (fiction == null) "" else "${fiction.id}")
        EventUtils.reportBundle("timelimited_reach", bundle)
    }

    /**
     * A null model gives "unknown", the three known login modes get fixed labels, and any other
     * mode gives an empty string.
     */
    private fun getAccountState(model: CertificationModel?): String {
        return if (model == null) {
            "unknown"
        } else when (model.loginMode) {
            "DEVICE" -> "visitor"
            "DOUYIN" -> "douyinlogin"
            "MOBILE" -> "phonelogin"
            else -> ""
        }
    }
}
