/*
 * Drives the income screen's views from a shared IncomeViewModel. Month picking is handed to
 * IncomeDatePicker, the per-source breakdown to IncomeSourcesRenderer, and the monthly line chart
 * is drawn through IncomeChartHelper. Load state is shown by switching the state, loading and
 * error views. initDatePicker reads the first and last months of monthIncomeList, so it must run
 * only after that list is filled.
 */
package com.ss.union.interactstory.creatorcenter.format

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creator.data.IncomeChartHelper
import com.ss.union.interactstory.creatorcenter.viewmodel.IncomeViewModel
import com.ss.union.interactstory.databinding.IncomeBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.model.creator.MonthIncomeEntity
import java.util.Calendar
import java.util.TimeZone

class IncomeChartPresenter(
    private val context: Context,
    private val viewModel: IncomeViewModel,
    private val binding: IncomeBinding
) {
    private val sourcesRenderer = IncomeSourcesRenderer(context, viewModel, binding)
    private val datePicker = IncomeDatePicker(context, viewModel)
    private val chartData = IncomeChartHelper(context, binding.lineChart)

    fun initDatePicker() = datePicker.initRange()

    fun showDatePicker() = datePicker.show()

    fun renderSources() = sourcesRenderer.render()

    fun renderEmptySources() = sourcesRenderer.renderEmpty()

    fun renderChart() {
        chartData.bind(object : IncomeChartHelper.ChartDataSource<MonthIncomeEntity>(viewModel.monthIncomeList) {
            // The x value is the list index, which lets formatMonthLabel map an axis value
            // straight back to its list entry.
            override fun toEntry(entity: MonthIncomeEntity, index: Int) = Entry(index.toFloat(), entity.income)
            override fun formatLabel(value: Float) = formatMonthLabel(value)
        })
    }

    /**
     * Puts placeholder text in the totals and disables the month selector. It then redraws the
     * chart from whatever monthIncomeList currently holds and shows empty source rows.
     */
    fun resetValues() {
        binding.totalValue.text = "0.00元"
        binding.monthSelectLabel.text = "--"
        binding.monthValue.text = "--"
        binding.monthLabel.text = "--"
        binding.monthSelectLabel.isClickable = false
        renderChart()
        renderEmptySources()
    }

    fun showLoading() {
        binding.stateView.showView()
        binding.loadingView.show()
        binding.errorView.setGone()
    }

    fun showContent() {
        binding.stateView.setGone()
        binding.loadingView.setGone()
        binding.errorView.setGone()
    }

    fun showError() {
        binding.stateView.showView()
        binding.errorView.showView()
        binding.loadingView.setGone()
        binding.errorView.showWithError("发生错误", R.drawable.is_network_error)
    }

    private fun formatMonthLabel(value: Float): String {
        val currentYear = Calendar.getInstance(TimeZone.getTimeZone("GMT+8")).get(Calendar.YEAR)
        val month = viewModel.monthIncomeList[value.toInt()].month
        // month packs the year and month as year*100+month, so dividing by 100 gives the year and
        // the remainder gives the month. The two-digit year prefix appears only when that year
        // differs from the current year in GMT+8.
        val year = month / 100
        return if (year != currentYear) {
            "${year % 100}年${month % 100}月"
        } else {
            "${month % 100}月"
        }
    }
}
