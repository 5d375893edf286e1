package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Author

/**
 * 作者收入信息
 */
class IncomeResponse(val author: Author?, @SerializedName("income_monthly_statistics") val mMonthIncomeList: List<MonthIncomeEntity>?)
