/*
 * Runs the search landing screen: a row of history keyword chips above a three-page pager of hot,
 * works and tags pages, each with a custom tab view. On view creation it wires the clear icon,
 * which also builds the pager and tabs. It then attaches observers to the activity-scoped
 * SearchViewModel and asks it to load default search info. Chip clicks and items reported through
 * onItemClick both call viewModel.search with a source label and log an event, except fiction
 * items, which open a fiction page instead.
 */
package com.ss.union.interactstory.search.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ss.android.agilelogger.ALog
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.databinding.FragmentSearchIndexBinding
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.search.EventTracker.trackEvent
import com.ss.union.interactstory.search.viewmodel.SearchViewModel
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.search.HotKeyWord

/**
 * 搜索首页Fragment，包含搜索历史、Tab切换和三个子页面
 */
class SearchIndexFragment : BaseViewBindingFragment<FragmentSearchIndexBinding>(),
    BaseSearchFragment.OnItemClickListener {


    /**
     * Index order here sets the pager positions, tab count and offscreen limit, and it must match
     * the position branches in getItem and sourceNameAt.
     */
    private val tabTitles = arrayOf("热搜", "作品", "标签")
    /**
     * Scoped to the host activity, so the same instance is shared with that activity and its other
     * fragments and outlives this fragment's view. NewInstanceFactory needs a no-argument
     * constructor on SearchViewModel.
     */
    private val viewModel: SearchViewModel by activityViewModels { ViewModelProvider.NewInstanceFactory() }

    companion object {
        fun newInstance(): SearchIndexFragment {
            return SearchIndexFragment()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupClearButton also builds the pager, so the tabs exist before observers attach and
        // before the initial load is requested.
        setupClearButton()
        observeViewModel()
        loadInitialData()

    }

    private fun setupClearButton() {
            // Nothing in the view is changed directly here; the history section only updates when
            // hotKeyWordList emits afterwards.
            binding.icon.setOnClickListener {
            trackEvent("searchpage_click", "button_name", "delete", "", "")
            viewModel.clearHotKeyWords()
            ToastUtils.show(context, getString(R.string.is_search_clear_success))
        }
        setupViewPager()
    }

    private fun setupViewPager() {
        // With three pages and a limit of three, every page stays alive once created, so switching
        // tabs does not rebuild them.
        binding.viewPager.offscreenPageLimit = tabTitles.size
        // 创建ViewPager适配器
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> HotSearchFragment.newInstance()
                    1 -> FictionSearchFragment.newInstance()
                    2 -> TagsSearchFragment.newInstance()
                    else -> HotSearchFragment.newInstance()
                }
            }

            override fun getCount(): Int {
                return tabTitles.size
            }
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {

            }

            // Fires on every drag, settle and idle transition, so swiping between pages dismisses
            // an open keyboard.
            override fun onPageScrollStateChanged(state: Int) {
                ALog.d("ISearchActivity","onPageScrollStateChanged:state:$state")
                val activity = hostActivity
                if (KeyboardUtils.isKeyboardVisible(activity)) {
                    KeyboardUtils.hideKeyboard(hostActivity)
                }
            }
        })

        // 设置TabLayout
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        setupTabs()

        // 监听Tab选择变化
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = tab.position
                trackEvent("searchpage_click", "button_name", sourceNameAt(position), "", "")
                updateTabStyle(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupTabs() {
        binding.tabLayout.removeAllTabs()
        // 添加Tabs
        for (i in tabTitles.indices) {
            val tab = binding.tabLayout.newTab()
            tab.text = tabTitles[i]
            // 自定义Tab View
            tab.setCustomView(R.layout.is_activity_search_tablayout_item)
            val customView = tab.customView
            if (customView != null) {
                // The !! throws if the tab layout lacks this id.
                val titleTv = customView.findViewById<TextView>(R.id.is_search_tab_title)!!
                titleTv.text = tabTitles[i]

                // 设置默认选中状态
                if (i == 0) {
                    updateTabStyle(tab, true)
                }
            }
            ISUtils.clearViewTooltip(tab.view)
            binding.tabLayout.addTab(tab)
        }
    }

    /**
     * A selected tab gets bold black text and a visible indicator. An unselected tab gets normal
     * grey text and an INVISIBLE indicator, which keeps its space so the tab width does not shift.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView
        if (customView != null) {
            val titleTv = customView.findViewById<TextView>(R.id.is_search_tab_title)!!
            val indicator = customView.findViewById<View>(R.id.is_search_item_indicator)!!

            if (selected) {
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleTv.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.is_main_black_color, null)
                )
                indicator.visibility = View.VISIBLE
            } else {
                indicator.visibility = View.INVISIBLE
                titleTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                titleTv.setTextColor(
                    ResourcesCompat.getColor(resources, R.color.is_text_color_666666, null)
                )
            }
        }
    }

    private fun observeViewModel() {
        viewModel.hotKeyWordList.observe(viewLifecycleOwner) { keywords ->
            updateHotSection(keywords)
        }
        viewModel.defaultSearchResponse.observe(viewLifecycleOwner) { response ->
            binding.hotLayout.isVisible = response != null && response.isSuccess
        }
    }


    private fun loadInitialData() {
        viewModel.loadDefaultSearchInfo()
    }


    private fun search(keyword: String, source: String) {
        viewModel.search(keyword, 2, source)
    }


    /**
     * Returns early when the view isn't created, since binding would not be usable. A null or
     * empty list hides the history row and sets the hot section's top margin to 10dp. Otherwise
     * the chips are rendered, the margin becomes 32dp and the row is shown.
     */
    fun updateHotSection(list: List<HotKeyWord>?) {
        if (!isViewCreated) {
            return
        }
        if (list.isNullOrEmpty()) {
            binding.historyLayout.isVisible = false
            val topMargin = 10.dpToPx()
            val hotLayoutParams: ViewGroup.MarginLayoutParams =
                binding.hotLayout.layoutParams as ViewGroup.MarginLayoutParams
            hotLayoutParams.topMargin = topMargin
            binding.hotLayout.layoutParams = hotLayoutParams
        } else {
            renderHotKeyWords(list)
            val topMargin = 32.dpToPx()
            val hotLayoutParams: ViewGroup.MarginLayoutParams =
                binding.hotLayout.layoutParams as ViewGroup.MarginLayoutParams
            hotLayoutParams.topMargin = topMargin
            binding.hotLayout.layoutParams = hotLayoutParams
            binding.historyLayout.isVisible = true
        }

    }

    fun renderHotKeyWords(hotKeyWords: List<HotKeyWord>) {
        // Old chips are cleared first, so repeated emissions replace the chips instead of
        // appending to them.
        binding.historyFlow.removeAllViews()
        for (item in hotKeyWords) {
            // Items with a null name get no chip.
            if (item.name == null) {
                continue
            }
            val hotKeyWordView: View =
                layoutInflater.inflate(R.layout.is_search_tag, binding.historyFlow, false)
            val tagTv = hotKeyWordView.findViewById<TextView>(R.id.is_search_tag)!!
            tagTv.text = item.name
            tagTv.setOnClickListener { view ->
                if (view != null && view.tag is HotKeyWord) {
                    val hotKeyWord = view.tag as HotKeyWord
                    search(hotKeyWord.name.orEmpty(), "history")
                    trackEvent(
                        "searchpage_search_recommend",
                        "recommend_source",
                        "history",
                        "source_word",
                        hotKeyWord.name.orEmpty()
                    )
                }
            }
            tagTv.tag = item
            binding.historyFlow.addView(hotKeyWordView)
        }
    }

    override fun onItemClick(type: Int, view: View, item: Any?, position: Int) {
        // The type selects the source label: 1 gives "hot", 2 gives "story", 3 gives "tag", and
        // anything else gives "unknown", which matches no branch below.
        val source = when (type) {
            1 -> "hot"
            2 -> "story"
            3 -> "tag"
            else -> "unknown"
        }
        when (type) {
            1, 3 -> {
                // The unchecked cast throws if a type 1 or 3 item is null or is not a HotKeyWord.
                val hotKeyWord = item as HotKeyWord
                // The search uses the raw name. Only the tracked word, and the name written back
                // into the shared item, lose one leading '#'. For example, "#love" is searched as
                // "#love", tracked as "love", and the item's name becomes "love".
                search(hotKeyWord.name.orEmpty(), source)
                var saveTag = hotKeyWord.name.orEmpty()
                if (saveTag.startsWith("#")) {
                    saveTag = saveTag.substring(1)
                }
                hotKeyWord.name = saveTag
                trackEvent(
                    "searchpage_search_recommend",
                    "recommend_source",
                    source,
                    "source_word",
                    saveTag
                )
            }
            2 -> {
                // The cast throws for a null or non-Fiction item. The fiction id, not a keyword,
                // is logged as the source word.
                val fiction = item as Fiction
                trackEvent(
                    "searchpage_search_recommend",
                    "recommend_source",
                    source,
                    "source_word",
                    fiction.id.toString()
                )
                // The channel check picks the route: openFictionPage with the Fiction object, or
                // openFictionDetailWithSources with its id and name.
                if (ChannelInfo.isMomoyuChannel()) {
                    ISUtils.openFictionPage(activity, fiction, "searchpage")
                } else {
                    ISUtils.openFictionDetailWithSources(
                        hostActivity,
                        fiction.id,
                        fiction.name,
                        "searchpage"
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Maps tab positions to the labels used for click tracking. An out-of-range index yields "tag"
     * here, whereas onItemClick uses "unknown".
     */
    private fun sourceNameAt(index: Int): String {
        return when (index) {
            0 -> "hot"
            1 -> "story"
            2 -> "tag"
            else -> "tag"
        }
    }



    /**
     * Supplies the layout that the base class inflates and binds.
     */
    override fun getLayoutId(): Int {
        return R.layout.is_fragment_search_index
    }

}
