/*
 * Shows creator statistics for one fiction: a header with name, cover, last publish time and rank
 * badge, a grid of metric tiles, a line chart of the selected metric, and a ranking grid. Every
 * section is drawn by observers of CreatorCenterViewModel LiveData. The two popups and the two
 * reload actions send choices back to the view model, which then emits new values. A quota update
 * refills the tiles and redraws the chart, while tapping a tile only redraws the chart. Most
 * interactions also log a DataEventTracker event with the query's days and the fiction id, using
 * an empty string when either is missing.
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
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData.LoadState
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.creator.home.stats.StatItem
import com.ss.union.interactstory.databinding.FictionInfoBaseBinding
import com.ss.union.interactstory.ui.ListPopup
import com.ss.union.model.FictionDetail
import com.ss.union.widget.util.dpToPx
import com.ss.union.widget.util.setThrottledClickListener
import java.text.SimpleDateFormat
import java.util.Date

class FictionDataFragment : BaseViewBindingFragment<FictionInfoBaseBinding>() {

    /**
     * Uses ViewModelProvider(this), so the view model is scoped to this fragment rather than to
     * its activity.
     */
    private val viewModel: CreatorCenterViewModel by lazy {
        ViewModelProvider(this).get(CreatorCenterViewModel::class.java)
    }

    /**
     * The tile adapter's selected item supplies the title, event key and children that updateChart
     * plots, so a new selection only needs to trigger a redraw.
     */
    private val contentAdapter by lazy {
        DateFilterAdapter().also {
            it.onItemSelected = {
                updateChart()
            }
        }
    }

    private val rankAdapter by lazy { RankingStatisticAdapter() }

    override fun getLayoutId(): Int = R.layout.is_fragment_creator_fiction_data

    override fun getPageName(): String = "single"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both grids have three columns and nested scrolling turned off, so they scroll as part of
        // contentView instead of scrolling on their own.
        binding.contentRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.contentRecycler.adapter = contentAdapter
        binding.contentRecycler.isNestedScrollingEnabled = false

        binding.rankRecycler.layoutManager = GridLayoutManager(context, 3)
        binding.rankRecycler.adapter = rankAdapter
        binding.rankRecycler.isNestedScrollingEnabled = false

        // The rank badge starts unselected with placeholder text until the ranking LiveData
        // reports an entry.
        binding.fictionRank.isSelected = false
        binding.fictionRank.text = "暂未上榜"

        // This error view covers the INIT load, so a retry reloads the fiction list; the load-more
        // error view below retries only the stats.
        binding.errorView.reloadAction = {
            viewModel.loadFictions()
        }

        binding.loadmoreErrorView.reloadAction = {
            viewModel.reloadStats()
        }
        // The label and the arrow share this handler, so either one logs "timecheck" and opens the
        // date-range popup, anchored to the arrow with a -102dp horizontal offset and aligned
        // bottom-end.
        val onItemMoreClick: (View) -> Unit = {
            DataEventTracker.trackItemsClick(
                (viewModel.getDateQueryLiveData().value?.days
                    ?: "").toString(),
                "timecheck",
                (viewModel.getFictionLiveData().value?.id ?: "").toString(),
                pageName,
                elementAction = "",
                pageTrigger = PageTriggerResolver.findPageTrigger(requireContext())
            )
            itemPopup.show(binding.isItemMoreArrow, dpToPx(-102), 0, Gravity.BOTTOM or Gravity.END)
        }
        binding.isItemMore.setThrottledClickListener(
            onItemMoreClick
        )
        binding.isItemMoreArrow.setThrottledClickListener(
            onItemMoreClick
        )

        // Logs "change", then opens the fiction picker anchored to the info layout and passes the
        // current fiction, which may be null.
        binding.changeFiction.setThrottledClickListener {
            DataEventTracker.trackItemsClick(
                (viewModel.getDateQueryLiveData().value?.days
                    ?: "").toString(),
                "change",
                (viewModel.getFictionLiveData().value?.id ?: "").toString(),
                pageName,
                elementAction = "",
                pageTrigger = PageTriggerResolver.findPageTrigger(requireContext())
            )
            fictionPopup.showAt(binding.fictionInfoLayout, binding.fictionRootView, viewModel.getFictionLiveData().value)
        }

        // Highlighting a chart point is only logged, as "chart_slide" with the selected tile's
        // key; it does not change the data shown.
        binding.lineChart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                DataEventTracker.trackItemsClick(
                    (viewModel.getDateQueryLiveData().value?.days
                        ?: "").toString(),
                    "chart_${contentAdapter.getSelectedItem().key}",
                    (viewModel.getFictionLiveData().value?.id ?: "").toString(),
                    pageName,
                    elementAction = "chart_slide",
                    pageTrigger = PageTriggerResolver.findPageTrigger(requireContext())
                )
            }

            override fun onNothingSelected() {

            }
        })
        // This must be assigned before any quota emission reaches updateChart, which reads this
        // lateinit field; the observers below are therefore registered after it.
        lineChartController = IncomeChartHelper(requireContext(), binding.lineChart)


        viewModel.getFictionLiveData().observe(viewLifecycleOwner) {
            // A null fiction is ignored and the previous header stays.
            if (it == null) return@observe
            // Each new fiction resets the badge, so the old fiction's rank is not shown before the
            // ranking observer reports again.
            binding.fictionRank.isSelected = false
            binding.fictionRank.text = "暂未上榜"
            binding.fictionName.text = it.name
            // The timestamp is in seconds and Date needs milliseconds, so 1,700,000,000 becomes
            // 1,700,000,000,000.
            binding.fictionCreateTime.text = formatTime(it.lastPubAtUnixTimestamp * 1000)
            binding.fictionCover.setImageURI(it.pic)
        }

        viewModel.getDateQueryLiveData().observe(viewLifecycleOwner) { q ->
            binding.isItemMore.text = q.name
        }

        viewModel.getLoadState().observe(viewLifecycleOwner) {
            renderState(it)
        }

        // setItems must run before updateChart, because the chart reads the adapter's selected
        // item.
        viewModel.getQuotaLiveData().observe(viewLifecycleOwner) {
            contentAdapter.setItems(it)
            DataEventTracker.trackItemsShow(
                (viewModel.getDateQueryLiveData().value?.days
                    ?: "").toString(),
                "data",
                (viewModel.getFictionLiveData().value?.id ?: "").toString(),
                pageName,
                pageTrigger = PageTriggerResolver.findPageTrigger(requireContext())
            )
            updateChart()
        }

        viewModel.getRankingLiveData().observe(viewLifecycleOwner) {
            // A null or empty list hides the ranking grid and shows the empty view; otherwise the
            // badge shows only the first entry.
            if (it.isNullOrEmpty()) {
                binding.rankRecycler.visibility = View.GONE
                binding.emptyRanking.visibility = View.VISIBLE
                binding.fictionRank.isSelected = false
                binding.fictionRank.text = "暂未上榜"
            } else {
                binding.fictionRank.isSelected = true
                val first = it[0]
                // With rankingName "R" and serial 3, the badge reads "R·第3名".
                binding.fictionRank.text = "${first.rankingName}·第${first.serial}名"
                binding.rankRecycler.visibility = View.VISIBLE
                binding.emptyRanking.visibility = View.GONE
                rankAdapter.setData(it)
            }
        }

        // Runs after all observers are registered, so the first emissions are rendered.
        viewModel.loadFictions()
    }

    /**
     * Built on the first "change" tap. setItems runs only here, so the popup keeps the fiction
     * list it was given at that moment.
     */
    private val fictionPopup by lazy {
        FictionDetailPopup(requireContext()).also {
            it.listener = (object : FictionDetailPopup.OnFictionSelectListener {
                override fun onSelect(item: FictionDetail, position: Int) {
                    // The scroll to the top is requested first, and setFiction is posted to run on
                    // a later main-thread pass.
                    binding.contentView.fullScroll(View.FOCUS_UP)
                    binding.contentView.post {
                        viewModel.setFiction(item)
                    }
                }

                // The arrow points up while the popup is open and down again on dismiss.
                override fun onShow() {
                    binding.changeFictionArrow.setImageResource(R.drawable.icon_arrow_up_small)
                }

                override fun onDismiss() {
                    binding.changeFictionArrow.setImageResource(R.drawable.icon_arrow_down_small)
                }
            })
            it.setItems(viewModel.getFictionList())
        }
    }

    /**
     * A date-range popup 92dp wide whose rows are titled by DateQuery.name. A choice goes to
     * setDateQuery, and the date observer then updates the label text.
     */
    private val itemPopup by lazy {
        ListPopup<CreatorCenterViewModel.DateQuery>(
            requireContext(),
            dpToPx(92)
        ).also {
            it.listPopupAction = (object : ListPopup.ListPopupAction<CreatorCenterViewModel.DateQuery> {
                override fun getTitle(item: CreatorCenterViewModel.DateQuery, position: Int): String {
                    return item.name
                }

                override fun onClick(item: CreatorCenterViewModel.DateQuery, position: Int) {
                    binding.contentView.fullScroll(View.FOCUS_UP)
                    // Same pattern as the fiction picker: scroll to the top, then post the query
                    // change.
                    binding.contentView.post {
                        viewModel.setDateQuery(item)
                    }
                }

                override fun onShow() {
                    binding.isItemMoreArrow.setImageResource(R.drawable.icon_arrow_up_small)
                }

                override fun onDismiss() {
                    binding.isItemMoreArrow.setImageResource(R.drawable.icon_arrow_down_small)

                }

            })
            it.setData(viewModel.getDateQueries())
        }
    }

    /////////////////////////////// Chart ///////////////////////////////

    private lateinit var lineChartController: IncomeChartHelper

    /**
     * Sets the chart title from the selected tile, logs a "data_click" click and a show event,
     * then binds the tile's children. Because this runs on every quota emission as well as on tile
     * taps, the click event is sent even without a tap.
     */
    private fun updateChart() {
        binding.chartName.text = "${contentAdapter.getSelectedItem().title}趋势"
        DataEventTracker.trackItemsClick(
            (viewModel.getDateQueryLiveData().value?.days
                ?: "").toString(),
            "chart_${contentAdapter.getSelectedItem().key}",
            (viewModel.getFictionLiveData().value?.id ?: "").toString(),
            pageName,
            "data_click",
            pageTrigger = PageTriggerResolver.findPageTrigger(requireContext())
        )
        DataEventTracker.trackItemsShow(
            (viewModel.getDateQueryLiveData().value?.days
                ?: "").toString(),
            "chart_${contentAdapter.getSelectedItem().key}",
            (viewModel.getFictionLiveData().value?.id ?: "").toString(),
            pageName,
            pageTrigger = PageTriggerResolver.findPageTrigger(requireContext())
        )
        // Child i becomes Entry(i, value), and formatLabel maps x back to that child's dateLabel.
        // For children [a=5, b=8], the points are (0,5) and (1,8), and x=1.0 is labelled
        // b.dateLabel.
        val quota = contentAdapter.getSelectedItem().children
        lineChartController.bind(object : IncomeChartHelper.ChartDataSource<StatItem>(quota) {
            override fun toEntry(item: StatItem, index: Int): Entry {
                return Entry(index.toFloat(), item.value.toFloat())
            }

            // X axis label for the given chart index
            override fun formatLabel(value: Float): String {
                return items[value.toInt()].dateLabel
            }
        })
    }

    /////////////////////////////// State ///////////////////////////////

    private fun renderState(loadState: LoadState) {
        // INIT states drive the main contentView, loadingView and errorView; LOAD_MORE states
        // drive the separate load-more content, loading and error views.
        if (loadState.loadType == LoadType.INIT) {
            // While the load is still in its initial state, only the spinner is shown.
            if (loadState.isInitial) {
                binding.loadingView.show()
                binding.errorView.visibility = View.GONE
                binding.contentView.visibility = View.GONE
            } else if (loadState.isSuccess) {
                binding.contentView.visibility = View.GONE
                binding.loadingView.dismiss()
                if (loadState.hasNoError()) {
                    // 空状态
                    binding.errorView.showWithEmpty(loadState.message ?: "暂无数据")
                } else {
                    // 错误状态
                    binding.errorView.showWithError(loadState.message ?: loadState.error!!
                        .getMessageOrDefault("请稍后再试"))
                }
            } else {
                // Any other state reveals the content and hides both the spinner and the error
                // view.
                binding.contentView.visibility = View.VISIBLE
                binding.errorView.visibility = View.GONE
                binding.loadingView.dismiss()
            }
        } else if (loadState.loadType == LoadType.LOAD_MORE) {
            // Mirrors the INIT branch for the stats section, so a stats reload does not hide the
            // header.
            if (loadState.isInitial) {
                binding.loadmoreLoadingView.show()
                binding.loadmoreErrorView.visibility = View.GONE
                binding.loadmoreContent.visibility = View.GONE
            } else if (loadState.isSuccess) {
                binding.loadmoreContent.visibility = View.GONE
                binding.loadmoreLoadingView.dismiss()
                if (loadState.hasNoError()) {
                    binding.loadmoreErrorView.showWithEmpty(loadState.message ?: "暂无数据")
                } else {
                    binding.loadmoreErrorView.showWithError(loadState.message ?: loadState.error!!
                        .getMessageOrDefault("请稍后再试"))
                }
            } else {
                binding.loadmoreContent.visibility = View.VISIBLE
                binding.loadmoreErrorView.visibility = View.GONE
                binding.loadmoreLoadingView.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Takes milliseconds and creates a new formatter on each call, so it uses the default locale
     * and time zone in effect at that time.
     */
    private fun formatTime(timestamp: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(timestamp))
    }
}
