/*
 * Describes the ad-free coupon exchange: an optional AdCouponCenter read from the
 * "ad_coupon_center" key. That center holds a title, description lines, the account balance, a
 * daily limit, the exchange count, the required coin number and an intro Video. Both the wrapper
 * and the nested class override equals, hashCode and toString. Each override first calls
 * PatchProxy.proxy with its own changeQuickRedirect and a method-specific integer and returns the
 * result when isSupported is true. Otherwise it falls back to comparing, hashing or printing every
 * field.
 */
package com.ss.union.model.exchange

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Video

/**
 * 兑换无广告券的实体类
 */
data class ExchangeAdFreeTicketResponse (
        @SerializedName("ad_coupon_center")
        var adCouponCenter:AdCouponCenter?=null) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {

        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12241)
        return if (proxy?.isSupported == true) {
            // The cast throws ClassCastException if the proxied result is not a Boolean.
            proxy.result as Boolean
        } else {
            when {
                (this === other) -> true
                other !is ExchangeAdFreeTicketResponse -> false
                adCouponCenter != other.adCouponCenter -> false
                else -> true
            }
        }

    }

    override fun hashCode(): Int {

        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12239)
        return if (proxy?.isSupported == true) {
            (proxy.result as Int)
        } else {
            // With one field the hash is just that field's hash, or 0 when adCouponCenter is null.
            adCouponCenter?.hashCode() ?: 0
        }
    }

    override fun toString(): String {

        var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12242)
        return if (proxy?.isSupported == true) {
            proxy.result as String
        } else {
            "ExchangeAdFreeTicketResponse(adCouponCenter=${adCouponCenter})"
        }

    }

        /**
         * All parameters have defaults, so a no-argument constructor exists. The numeric fields
         * start at 0, title starts as an empty string, and desc and introVideo start as null.
         */
        data class AdCouponCenter (
                @SerializedName("title")
                var title:String = "",
                @SerializedName("desc")
                var desc:List<String>?=null,
                @SerializedName("account_balance")
                 var accountBalance:Int = 0,
                @SerializedName("daily_limit")
                var dailyLimit:Int = 0,
                @SerializedName("exchange_count")
                var exchangeCount:Int = 0,
                @SerializedName("required_coin_num")
                var requiredCoinNum:Int = 0,
                @SerializedName("video")
                var introVideo:Video?=null){
            /**
             * Separate from the wrapper's field of the same name; AdCouponCenter's overrides read
             * only this one.
             */
            companion object {
                @JvmField
                var changeQuickRedirect: ChangeQuickRedirect? = null
            }

            override fun equals(other: Any?): Boolean {

                var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 12235)
                return if (proxy?.isSupported == true) {
                     proxy.result as Boolean
                } else {
                    when {
                        (this === other) -> true
                        other !is AdCouponCenter -> false
                        title != other.title -> false
                        desc != other.desc -> false
                        // The four Int counters are compared one by one, so a change in any
                        // balance, limit or count makes two instances unequal.
                        accountBalance != other.accountBalance -> false
                        dailyLimit != other.dailyLimit -> false
                        exchangeCount != other.exchangeCount -> false
                        requiredCoinNum != other.requiredCoinNum -> false
                        introVideo != other.introVideo -> false
                        else -> true
                    }
                }

            }

            override fun hashCode(): Int {

                    var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12234)
                    return if (proxy?.isSupported == true) {
                        (proxy.result as Int)
                    } else {
                        // Fields are folded in equals order with a factor of 31, and Int
                        // arithmetic wraps on overflow. For example, an empty title, null desc and
                        // introVideo, accountBalance 2 and other counters 0 give 2, 62, 1922,
                        // 59582, then 1847042.
                        var result: Int = title.hashCode()
                        result = (result * 31) + (desc?.hashCode() ?: 0)
                        result = (result * 31) + accountBalance.hashCode()
                        result = (result * 31) + dailyLimit.hashCode()
                        result = (result * 31) + exchangeCount.hashCode()
                        result = (result * 31) + requiredCoinNum.hashCode()
                        result = (result * 31) + (introVideo?.hashCode() ?: 0)
                        result;
                    };
            }

            override fun toString(): String {

                var proxy: PatchProxyResult? = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12237)
                return if (proxy?.isSupported == true) {
                     proxy.result as String;
                } else {
                    "AdCouponCenter(title=${title}, desc=${desc}, accountBalance=${accountBalance}, dailyLimit=${dailyLimit}, exchangeCount=${exchangeCount}, requiredCoinNum=${requiredCoinNum}, introVideo=${introVideo})"
                }

            }
        }
}
