/*
 * Holds the JSON payload of a coin-exchange response, which Gson fills by matching each
 * @SerializedName key to a property. ExchangeCoinResponse wraps one CoinCenter, which carries the
 * balance and reward counts, an AdConfig and a Video. Both nested types override equals, hashCode
 * and toString. Each override first asks PatchProxy for a result and returns it when isSupported
 * is true. Otherwise it computes the value from its own fields.
 */
package com.ss.union.model.exchange

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Video

/**
 * coinCenter stays null when the "coin_center" key is absent, so readers must null-check it before
 * using any balance or ad setting.
 */
class ExchangeCoinResponse(

    @SerializedName("coin_center")
    var coinCenter: CoinCenter? = null
) {

    /**
     * desc is the only constructor parameter without a default, so Kotlin callers must pass it
     * explicitly. introVideo is read from the JSON key "video", not "intro_video".
     */
    data class CoinCenter(

        @SerializedName("account_balance")
        var accountBalance: Int = 0,

        @SerializedName("ad_config")
        var adConfig: AdConfig? = null,

        @SerializedName("daily_limit")
        var dailyLimit: Int = 0,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("desc")
        var desc: List<String>?,

        @SerializedName("reward_num_every_time")
        var rewardNumEveryTime: Int = 0,

        @SerializedName("rewards_count")
        var rewardsCount: Int = 0,

        @SerializedName("video")
        var introVideo: Video? = null
    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun equals(other: Any?): Boolean {
            // The arguments are packed into an array, and the integer literal identifies this
            // method to PatchProxy. When isSupported is true, the proxy's result replaces the
            // field comparison below.
            val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12251)
            if (proxy.isSupported) {
                return (proxy.result as Boolean)
            }
            if (this === other) {
                return true
            }
            // After this is-check, other cannot be null, so the nullable cast and the !! that
            // follow always succeed.
            if (other !is CoinCenter) {
                return false
            }

            val coinCenter = other as CoinCenter?
            return accountBalance == coinCenter!!.accountBalance && adConfig == coinCenter.adConfig && dailyLimit == coinCenter.dailyLimit && title == coinCenter.title && desc == coinCenter.desc && rewardNumEveryTime == coinCenter.rewardNumEveryTime && rewardsCount == coinCenter.rewardsCount && introVideo == coinCenter.introVideo
        }

        override fun hashCode(): Int {
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 12250)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            // The hash uses the standard 31-multiplier fold over the same eight fields that equals
            // compares, in declaration order, with 0 for null, so equal objects hash equally.
            var result = accountBalance.hashCode()
            result = 31 * result + (adConfig?.hashCode() ?: 0)
            result = 31 * result + dailyLimit.hashCode()
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (desc?.hashCode() ?: 0)
            result = 31 * result + rewardNumEveryTime.hashCode()
            result = 31 * result + rewardsCount.hashCode()
            result = 31 * result + (introVideo?.hashCode() ?: 0)
            return result
        }

        /**
         * The output follows the data-class format, so it reads like "CoinCenter(accountBalance=5,
         * adConfig=null, ...)".
         */
        override fun toString(): String {
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 12252)
            if (proxy.isSupported) {
                return (proxy.result as String)
            }
            val sb = StringBuilder()
            sb.append("CoinCenter(accountBalance=")
            sb.append(accountBalance)
            sb.append(", adConfig=")
            sb.append(adConfig)
            sb.append(", dailyLimit=")
            sb.append(dailyLimit)
            sb.append(", title=")
            sb.append(title)
            sb.append(", desc=")
            sb.append(desc)
            sb.append(", rewardNumEveryTime=")
            sb.append(rewardNumEveryTime)
            sb.append(", rewardsCount=")
            sb.append(rewardsCount)
            sb.append(", introVideo=")
            sb.append(introVideo)
            sb.append(')')
            return sb.toString()
        }
    }

    /**
     * adPosition and codeId default to empty strings rather than null, but Gson can still store
     * null in them if the JSON says so. rewardCount is read from "reward_amount".
     */
    data class AdConfig(

        @SerializedName("ad_position")
        var adPosition: String? = "",

        @SerializedName("code_id")
        var codeId: String? = "",

        @SerializedName("orientation")
        var orientation: Int = 0,

        @SerializedName("reward_name")
        var rewardName: String? = null,

        @SerializedName("reward_amount")
        var rewardCount: Int = 0

    ) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun equals(other: Any?): Boolean {
            val proxy = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12246)
            if (proxy.isSupported) {
                return (proxy.result as Boolean)
            }
            if (this === other) {
                return true
            }
            if (other !is AdConfig) {
                return false
            }

            // The equality check compares the five fields, with == treating two null strings as
            // equal.
            val adConfig = other as AdConfig?
            return adPosition == adConfig!!.adPosition && codeId == adConfig.codeId && orientation == adConfig.orientation && rewardName == adConfig.rewardName && rewardCount == adConfig.rewardCount
        }

        override fun hashCode(): Int {
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 12245)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            // For example, with all strings null, orientation 1 and rewardCount 2, the steps give
            // 0, 0, 1, 31, then 31*31+2 = 963.
            var result = adPosition?.hashCode() ?: 0
            result = 31 * result + (codeId?.hashCode() ?: 0)
            result = 31 * result + orientation.hashCode()
            result = 31 * result + (rewardName?.hashCode() ?: 0)
            result = 31 * result + rewardCount.hashCode()
            return result
        }

        /**
         * The proxy check comes first, just as in equals and hashCode, so a supported proxy result
         * is returned unchanged instead of the built string.
         */
        override fun toString(): String {
            val proxy = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 12247)
            if (proxy.isSupported) {
                return (proxy.result as String)
            }
            val sb = StringBuilder()
            sb.append("AdConfig(adPosition=")
            sb.append(adPosition)
            sb.append(", codeId=")
            sb.append(codeId)
            sb.append(", orientation=")
            sb.append(orientation)
            sb.append(", rewardName=")
            sb.append(rewardName)
            sb.append(", rewardCount=")
            sb.append(rewardCount)
            sb.append(')')
            return sb.toString()
        }

    }
}
