package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName

/**
 * 收入详情，返回日期，收入金额与收入类型
 */
class IncomeDetail(@SerializedName("date") var date: Int, @SerializedName("income") var income: Float, @SerializedName("income_type") var type: String)
