/*
 * Fills the income screen's source container with three IncomeSourceView rows for ad, platform and
 * activity income. The rows come either from the month selected in IncomeViewModel or are shown as
 * placeholders. The container is cleared at the start of each call, so repeated calls replace the
 * rows instead of adding more.
 */
package com.ss.union.interactstory.creatorcenter.format

import android.content.Context
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creatorcenter.view.IncomeSourceView
import com.ss.union.interactstory.creatorcenter.viewmodel.IncomeViewModel
import com.ss.union.interactstory.databinding.IncomeBinding
import com.ss.union.model.creator.MonthIncomeEntity

class IncomeSourcesRenderer(
    private val context: Context,
    private val viewModel: IncomeViewModel,
    private val binding: IncomeBinding
) {
    fun render() {
        renderEntity(viewModel.selectedMonth.value)
    }

    /**
     * Missing data, whether a null month or a null field, becomes 0. Every row also receives the
     * month's total income, so the view can show its amount against that total.
     */
    private fun renderEntity(entity: MonthIncomeEntity?) {
        binding.sourceLayout.removeAllViews()
        addSource(R.drawable.is_icon_income_divided,
            MonthIncomeEntity.ResourceType.AD.desc, entity?.adIncome ?: 0f, entity?.income ?: 0f)
        addSource(R.drawable.is_icon_income_platform,
            MonthIncomeEntity.ResourceType.PLATFORM.desc, entity?.platformSubsidy ?: 0f, entity?.income ?: 0f)
        addSource(R.drawable.is_icon_income_activity,
            MonthIncomeEntity.ResourceType.ACTIVITY.desc, entity?.activityReward ?: 0f, entity?.income ?: 0f)
    }

    /**
     * Uses the same icons and order as renderEntity but shows "--" in place of a label and amount.
     */
    fun renderEmpty() {
        binding.sourceLayout.removeAllViews()
        addEmptySource(R.drawable.is_icon_income_divided, "--")
        addEmptySource(R.drawable.is_icon_income_platform, "--")
        addEmptySource(R.drawable.is_icon_income_activity, "--")
    }

    private fun addSource(icon: Int, text: String, money: Float, allIncome: Float) {
        val sourceView = IncomeSourceView(context)
        sourceView.showSource(icon, text, money, allIncome)
        binding.sourceLayout.addView(sourceView)
    }

    private fun addEmptySource(icon: Int, text: String) {
        val sourceView = IncomeSourceView(context)
        sourceView.showSourceNoIncome(icon, text)
        binding.sourceLayout.addView(sourceView)
    }
}
