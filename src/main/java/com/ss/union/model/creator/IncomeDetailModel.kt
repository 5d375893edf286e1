/*
 * A page of income details, with has_more flagging further pages.
 */
package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName

class IncomeDetailModel(@SerializedName("income_detail") var incomeDetails: List<IncomeDetail>, @SerializedName("has_more") var hasMore: Boolean)
