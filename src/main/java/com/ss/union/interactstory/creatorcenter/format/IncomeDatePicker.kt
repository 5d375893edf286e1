/*
 * Opens a TimePickerDialog bounded by the first and last months of the view model's income list
 * and starting on the selected month. A confirmed date is pushed into IncomeViewModel.selectMonth.
 * Confirm and cancel taps are both reported through BenefitTracker. initRange must run before
 * show, because show passes the start and end calendars that initRange fills.
 */
package com.ss.union.interactstory.creatorcenter.format

import android.content.Context
import com.ss.union.core.event.PageTriggerResolver
import com.ss.union.interactstory.creatorcenter.viewmodel.IncomeViewModel
import com.ss.union.interactstory.mine.TimePickerDialog
import java.util.Calendar
import java.util.Date

class IncomeDatePicker(
    private val context: Context,
    private val viewModel: IncomeViewModel
) {
    private val startCalendar = Calendar.getInstance()
    private val endCalendar = Calendar.getInstance()
    private val pickerTypes = booleanArrayOf(true, true, false, false, false, false)

    /**
     * The first list entry becomes the start bound and the last entry the end bound. An empty list
     * throws IndexOutOfBoundsException.
     */
    fun initRange() {
        startCalendar.time = DateFormatUtil.parseMonth(viewModel.monthIncomeList[0].month)
        endCalendar.time = DateFormatUtil.parseMonth(viewModel.monthIncomeList[viewModel.monthIncomeList.size - 1].month)
    }

    fun show() {
        val selectedCalendar = Calendar.getInstance()
        selectedCalendar.time = DateFormatUtil.parseMonth(viewModel.selectedMonth.value?.month)
        TimePickerDialog(context, selectedCalendar, pickerTypes, startCalendar, endCalendar).apply {
            setWheelView { date, _ -> confirmDate(date) }
            setCancelListener { BenefitTracker.trackTimeCheckClick("cancel", null, PageTriggerResolver.findPageTrigger(context)) }
            show()
        }
    }

    /**
     * The confirm event carries the chosen month formatted as text as its result.
     */
    private fun confirmDate(date: Date) {
        viewModel.selectMonth(date)
        BenefitTracker.trackTimeCheckClick("confirm",
            DateFormatUtil.formatMonth(date), PageTriggerResolver.findPageTrigger(context))
    }
}
