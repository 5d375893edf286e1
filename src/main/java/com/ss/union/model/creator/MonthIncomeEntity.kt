/*
 * Holds one author's income record for a month as Gson reads it from snake_case JSON keys, with
 * the total beside its activity, ad and platform subsidy parts, and a nested enum of display
 * labels for income sources.
 */
package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName

/**
 * 作者月收入信息
 */
class MonthIncomeEntity(@SerializedName("activity_reward") val activityReward: Float,
                        @SerializedName("ad_income") val adIncome: Float,
                        @SerializedName("id") val id: Int,
                        @SerializedName("income") val income: Float,
                        @SerializedName("month") val month: Int,
                        @SerializedName("passport_id") val passportId: Long,
                        @SerializedName("platform_subsidy") val platformSubsidy: Float) {

    /**
     * 作者收入的收入来源类别
     *
     * @property desc 资源描述
     */
    enum class ResourceType(var desc: String) {
        PLATFORM("平台福利"),

        ACTIVITY("签约补贴"),

        AD("作品分成"),

        /**
         * Catch-all label for income outside the three named sources.
         */
        OTHER("其他收入")
    }
}
