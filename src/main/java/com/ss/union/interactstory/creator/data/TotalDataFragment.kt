/*
 * Shows the creator's overview: a three-column grid of stat items for a chosen date range and a
 * line chart of the selected item's daily values. onViewCreated wires the grid, error retry, date
 * popup and chart listener, creates the chart helper, then observes the view model's selected
 * query, page state and daily stats. It calls selectDefaultQuery last, so the observers are
 * already registered when the first data loads. When new stats arrive or the user picks another
 * grid cell, bindChart reports events and redraws the chart for the selected item.
 */
package com.ss.union.interactstory.creator.data

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ss.union.core.event.PageTriggerResolver
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.StateViewRenderer
import com.ss.union.interactstory.creator.data.DateQueryViewModel.DateQuery
import com.ss.union.interactstory.creator.home.stats.StatItem
import com.ss.union.interactstory.databinding.FictionRankBaseBinding
import com.ss.union.interactstory.ui.ListPopup
import com.ss.union.widget.util.dpToPx
import com.ss.union.widget.util.setThrottledClickListener
class TotalDataFragment : BaseViewBindingFragment<FictionRankBaseBinding>() {

  override fun getPageName(): String {
    return "overview"
  }

  override fun getLayoutId(): Int {
    return R.layout.is_fragment_creator_total_data
  }

  private val viewModel by lazy {
    ViewModelProvider(this)[DateQueryViewModel::class.java]
  }
  /**
   * Picking a grid cell redraws the chart, and bindChart reads the selected item's key, title and
   * children from this adapter.
   */
  private val mAdapter by lazy {
    DateFilterAdapter().apply {
      onItemSelected = {
        bindChart()
      }
    }
  }
  /**
   * Assigned in onViewCreated before the stats observer is registered, so bindChart never runs
   * before it exists.
   */
  private lateinit var chartHelper: IncomeChartHelper
  private val popup by lazy {
    ListPopup<DateQuery>(requireContext(), dpToPx(92)).apply {
      listPopupAction = (object : ListPopup.ListPopupAction<DateQuery> {
        override fun getTitle(item: DateQuery, position: Int): String {
          return item.name
        }

        override fun onClick(item: DateQuery, position: Int) {
          // The page scrolls back to the top first. The query change is posted so it runs after
          // that scroll request.
          binding.scrollView.fullScroll(View.FOCUS_UP)
          binding.scrollView.post { viewModel.selectQuery(item) }
        }

        override fun onShow() {
          binding.isItemMoreArrow.setImageResource(R.drawable.icon_arrow_up_small)
        }

        override fun onDismiss() {
          binding.isItemMoreArrow.setImageResource(R.drawable.icon_arrow_down_small)
        }
      })
      setData(viewModel.dateQueries)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Nested scrolling is off, so the grid scrolls together with the enclosing scroll view.
    binding.contentRecycler.layoutManager = GridLayoutManager(context, 3)
    binding.contentRecycler.adapter = mAdapter
    binding.contentRecycler.isNestedScrollingEnabled = false

    binding.errorView.reloadAction = { viewModel.refresh() }
    // Shared by the label and the arrow. The day count of the current range is sent as sort type,
    // or an empty string before any query is selected. The popup opens anchored to the arrow with
    // a -102dp horizontal offset.
    val onMoreClick: (View) -> Unit = {
      DataEventTracker.trackItemsClick(
        viewModel.selectedQueryLiveData.value?.days?.toString() ?: "",
        "timecheck", "", getPageName(), "",
        PageTriggerResolver.findPageTrigger(requireContext())
      )
      popup.show(binding.isItemMoreArrow, dpToPx(-102), 0, Gravity.END or Gravity.BOTTOM)
    }
    binding.isItemMoreText.setThrottledClickListener(onMoreClick)
    binding.isItemMoreArrow.setThrottledClickListener(onMoreClick)
    // Selecting a chart point is logged as chart_slide with the selected item's key.
    binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
      override fun onValueSelected(e: Entry?, h: Highlight?) {
        DataEventTracker.trackItemsClick(
          viewModel.selectedQueryLiveData.value?.days?.toString() ?: "",
          "chart_" + mAdapter.getSelectedItem().key, "", getPageName(), "chart_slide",
          PageTriggerResolver.findPageTrigger(requireContext())
        )
      }

      override fun onNothingSelected() {
      }

    })
    chartHelper = IncomeChartHelper(requireContext(), binding.lineChart)
    viewModel.selectedQueryLiveData.observe(viewLifecycleOwner, {
      binding.isItemMoreText.text = it.name
    })
    viewModel.pageState.observe(viewLifecycleOwner, {
      StateViewRenderer.render(
        it, binding.loadingView, binding.errorView, binding.contentLayout
      )
    })
    // Each stats delivery logs a show event, replaces the grid items (null becomes an empty list)
    // and redraws the chart.
    viewModel.dailyStatsLiveData.observe(viewLifecycleOwner, {
      DataEventTracker.trackItemsShow(
        viewModel.selectedQueryLiveData.value?.days?.toString() ?: "",
        "data",
        "",
        getPageName(),
        PageTriggerResolver.findPageTrigger(requireContext())
      )
      mAdapter.setItems(it.orEmpty())
      bindChart()
    })
    viewModel.selectDefaultQuery()
  }

  /**
   * Every call logs both a data_click and a show event, including calls made when new stats
   * arrive, not only when the user taps a cell.
   */
  private fun bindChart() {
    DataEventTracker.trackItemsClick(
      viewModel.selectedQueryLiveData.value?.days?.toString() ?: "",
      "chart_" + mAdapter.getSelectedItem().key, "", getPageName(), "data_click",
      PageTriggerResolver.findPageTrigger(requireContext())
    )
    DataEventTracker.trackItemsShow(
      viewModel.selectedQueryLiveData.value?.days?.toString() ?: "",
      "chart_" + mAdapter.getSelectedItem().key, "", getPageName(),
      PageTriggerResolver.findPageTrigger(requireContext())
    )
    // The chart title is the selected item's title with a fixed suffix appended.
    binding.titleBar.text = mAdapter.getSelectedItem().title + "趋势"
    val now = mAdapter.getSelectedItem().children
    // Each child's index becomes its x value. formatLabel maps an axis value back by truncating
    // it, so x = 2.0 shows items[2].dateLabel.
    chartHelper.bind(object : IncomeChartHelper.ChartDataSource<StatItem>(now) {
      override fun toEntry(data: StatItem, i: Int): Entry {
        return Entry(i.toFloat(), data.value.toFloat())
      }

      override fun formatLabel(value: Float): String {
        return items[value.toInt()].dateLabel
      }
    })
  }
}
