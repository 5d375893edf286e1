/*
 * Binds a creator-center item holding a list of prototypes into a tab strip paired with a
 * ViewPager, where each page is a vertical RecyclerView showing at most three fictions of one
 * prototype. bindCreatorItem rebuilds the tabs, page containers and listeners, then gives a
 * ViewPagerAdapter the containers, whose callback fills each page as it is instantiated. One extra
 * trailing page is built; the tab listener ignores it, and once scrolling goes idle there the
 * pager snaps back to page 0. Tab selection, page selection and exposure tracking share
 * prototypes, tabContainers, currentPage and tabSwitching, and refreshExposure records reported
 * fictions in a map fetched through getData, keyed by this holder's list position.
 */
package com.ss.union.interactstory.creator.home.holder

import android.content.Context
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.util.TypedValue.COMPLEX_UNIT_PX
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.util.putAll
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.o
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.tabs.TabLayout
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creator.holder.BaseBindingViewHolder
import com.ss.union.interactstory.creator.home.AuthorCenterTracker
import com.ss.union.interactstory.creatorcenter.CaseWorkActivity
import com.ss.union.interactstory.databinding.PrototypesBinding
import com.ss.union.widget.util.dpToPx
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.setOnClickAction
import com.ss.union.widget.util.showView
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.core.Fiction
import com.ss.union.model.creator.CreatorCenterItem
import com.ss.union.model.creator.Prototype
import com.ss.union.widget.MediumTextView

/**
 * Inflates PrototypesBinding without attaching it to parent; the parent only supplies layout
 * params.
 */
class ContextPrototypeHolder(context: Context, parent: ViewGroup)
    :BaseBindingViewHolder<PrototypesBinding, Any?>(PrototypesBinding.inflate(LayoutInflater.from(context),parent,false)) {
    /**
     * Last bound item; bindCreatorItem compares against it with equals and skips the whole rebuild
     * when the same item is bound again.
     */
    private var item: CreatorCenterItem? = null
    /**
     * Set only when a non-empty list is bound; its size is the index of the extra trailing page,
     * and the pager listeners rely on it being set before they run.
     */
    private var prototypes: MutableList<Prototype>? = null
    /**
     * Set to true only around super.onPageSelected, so an onTabSelected fired from that call is
     * tracked as "storyslide" rather than "tab".
     */
    private var tabSwitching = false // 区分是否滑动来触发的Tab切换
    /**
     * Adapter position of the latest bind, updated even when the item is unchanged; used as the
     * key into the shared exposure map.
     */
    private var position: Int = 0
    /**
     * Last real page selected; a change to it triggers a forced exposure refresh.
     */
    private var currentPage: Int = 0
    /**
     * One RecyclerView per prototype plus one extra, so index i matches tab i and pager page i.
     */
    private val tabContainers = mutableListOf<RecyclerView>()
    /**
     * The cast throws for anything that is not a CreatorCenterItem, null included.
     */
    override fun bindItem(item: Any?, position: Int) {
        bindCreatorItem(item as CreatorCenterItem, position)
    }

    override fun initView(context: Context, parent: ViewGroup) {
        with(binding) {
            moreLayout.setOnClickAction{
                AuthorCenterTracker.instance.trackExampleClick(
                    "more",
                    getSelectedPrototype()?.enumName,
                    null,
                    null,
                    eventTrigger
                )
                // Falls back to id 0 when no prototype is selected or its id is null.
                CaseWorkActivity.jumpToCaseWorkActivity(this@ContextPrototypeHolder.context, getSelectedPrototype()?.id?.toInt() ?: 0)
            }
        }
    }

    /**
     * 主动触发刷新曝光
     * @param force 是否强制刷新
     */
    fun refreshExposure(force: Boolean = false) {
        // The selected tab index doubles as the page index into tabContainers.
        val currentTab = binding.tabLayout.selectedTabPosition
        val p = prototypes?.getOrNull(currentTab)
        // Returns without tracking when nothing is bound or the current prototype has no fiction
        // list.
        val fictions = p?.fictions ?: return
        val container = tabContainers.getOrNull(currentTab) ?: return
        // The map must already be stored under this key; the !! throws otherwise.
        val exposedPos =
            getData<SparseArray<SparseBooleanArray>>("expose_map_key")!!
        // Set of fiction indices already reported for this list slot, created on first use.
        var exposedRef = exposedPos[position]
        if (exposedRef == null) {
            exposedRef = SparseBooleanArray()
            exposedPos.put(position, exposedRef)
        }
        // Clearing makes every visible fiction report again; a page change passes true, so
        // returning to a tab re-reports its visible rows.
        if (force) {
            exposedRef.clear()
        }
        // ExposureHelper gets a copy seeded with the reported indices, not exposedRef itself, so
        // exposedRef only changes through the listener below.
        val visible = SparseBooleanArray()
        visible.putAll(exposedRef)
        ExposureHelper.trackExposure(
            container,
            visible,
            true,
            object : ExposureHelper.ExposureListener {
                override fun onExpose(view: View, recycled: Boolean, position: Int) {
                    // Each index reports once until the set is cleared by a forced refresh.
                    if (exposedRef[position]) {
                        return
                    }
                    exposedRef.put(position, true)
                    // Reports the current tab index and the fiction's row index within that page.
                    EventUtils.dispatchBookItemShow(
                        "authorcenter",
                        fictions[position],
                        currentTab,
                        position,
                        -1L,
                        null,
                        false,
                        null
                    )
                }
            }
        )
    }



    /**
     * Returns null when nothing is bound.
     */
    private fun getSelectedPrototype() = prototypes?.get(binding.tabLayout.selectedTabPosition)

    /**
     * The selected tab gets a bold black title and a visible indicator. Otherwise the title is
     * regular grey and the indicator is INVISIBLE, which keeps its layout space. Tabs without a
     * custom view are left untouched.
     */
    private fun updateTabView(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return
        val titleView = customView.findViewById<MediumTextView>(R.id.is_search_tab_title)!!
        val indicatorView = customView.findViewById<View>(R.id.is_search_item_indicator)!!
        if (selected) {
            titleView.setBold(true)
            titleView.setTextColor(context.resources.getColor(R.color.is_main_black_color))
            indicatorView.visibility = View.VISIBLE
        } else {
            titleView.setBold(false)
            indicatorView.visibility = View.INVISIBLE
            titleView.setTextColor(context.resources.getColor(R.color.is_text_color_666666))
        }
    }


    /**
     * Width is o.a(context) minus 60dp and height matches the parent. Each container gets its own
     * FictionAdapter, which bindFictionList later casts back to.
     */
    private fun createTabRecycler(): RecyclerView {
        val recyclerView = RecyclerView(context)
        val canvasWidth = o.a(context) - dpToPx(60)
        val layoutParams =
            ViewGroup.LayoutParams(
            canvasWidth,ViewGroup.LayoutParams.MATCH_PARENT
            )
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        recyclerView.layoutParams = layoutParams
        recyclerView.isNestedScrollingEnabled= false
        val adapter=FictionAdapter()
        recyclerView.adapter = adapter
        return recyclerView
    }

    /**
     * Shows the first rows of one prototype's fiction list; the list is swapped through
     * setFictions.
     */
    private inner class FictionAdapter: RecyclerView.Adapter<FictionViewHolder>() {
        private var fictions: List<Fiction>? = null
        fun setFictions(fictions: List<Fiction>?) {
            this.fictions = fictions
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FictionViewHolder {
            val inflater = LayoutInflater.from(context)
            val binding: View = inflater.inflate(R.layout.is_creator_center_item_prototype_item, parent, false)
            return FictionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FictionViewHolder, position: Int) {
            // getItemCount never exceeds the list size, so the index stays in range when the list
            // is non-null.
            val fiction = fictions?.get(position)
            holder.bindFiction(fiction,position)
        }

        /**
         * Caps the rows at three; a null list gives 0. For example, 5 fictions show 3 rows and 2
         * fictions show 2.
         */
        override fun getItemCount(): Int = 3.coerceAtMost(fictions?.size?:0)
    }
    /**
     * Binds one fiction row: cover, title, description, favorite count and the click that reports,
     * tracks and opens the detail page.
     */
    private inner class FictionViewHolder(view: View,)
        :RecyclerView.ViewHolder(view) {
        private val coverView = view.findViewById<SimpleDraweeView>(R.id.icon_iv)!!
        private val titleView = view.findViewById<TextView>(R.id.name_tv)!!
        private val descView = view.findViewById<TextView>(R.id.desc_tv)!!
        private val extraView = view.findViewById<TextView>(R.id.add_shelf_tv)!!
        fun bindFiction(fiction: Fiction?, position: Int) {
            // Rows are recycled, so a hidden row is shown again by showView on the next non-null
            // bind.
            if (fiction == null) {
                setGone(itemView)
                return
            }
            showView(itemView)
            coverView.setImageURI(fiction.pic)
            titleView.text = fiction.name
            descView.text = fiction.desc
            // Without stat the count reads "0"; otherwise CountUtils formats the favorites.
            val favoriteCount =
                if (fiction.stat != null) {
                    CountUtils.formatCountDetailed(context, fiction.stat!!.favorites, false, true)
                } else {
                    "0"
                }
            extraView.text = context.resources.getString(R.string.is_category_add_shelf_num, favoriteCount)
            itemView.tag = fiction
            itemView.setOnClickAction {
                // Holds the selected tab index, which is reported as the tab position.
                val tabCount = binding.tabLayout.selectedTabPosition
                EventUtils.reportStoryClick(
                    "authorcenter",
                    tabCount,
                    position,
                    fiction,
                    -1L,
                    null,
                    null,
                    null,
                    false,
                    null
                )
                AuthorCenterTracker.instance.trackExampleClick(
                    "storyclick",
                    getSelectedPrototype()?.enumName,
                    position.toString(),
                    fiction,
                    eventTrigger
                )
                ISUtils.openFictionDetailWithSources(
                    context,
                    fiction.id,
                    fiction.name,
                    "authorcenter"
                )
            }
        }
    }

    /**
     * Pages are prebuilt views, and each view is also its page key, so isViewFromObject compares
     * by identity. destroyItem detaches a view but keeps it in the list for reuse.
     */
    class ViewPagerAdapter(
        private val views: List<View>,
        private val action: (Int) -> Unit
    ): PagerAdapter() {
        override fun getCount(): Int {
            return views.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(views[position])
            // Runs every time a page is instantiated again, so its content is rebound when it
            // comes back into the offscreen range.
            action(position)
            return views[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(views[position])
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }
    }


    /**
     * 绑定原型
     */
    fun bindCreatorItem(item: CreatorCenterItem, position: Int) {
        // Updated before the equality check, so exposure uses the current slot even when the
        // rebuild is skipped.
        this.position = position
        if (this.item == item) {
            return
        }
        this.item = item
        binding.root.tag = item
        // The safe cast checks only that the data is a list; the element types are not checked at
        // runtime.
        val prototypes = item.itemData as? MutableList<Prototype>

        // A missing or empty list hides the whole row.
        if (prototypes == null || prototypes.isEmpty()) {
            setGone(itemView)
            return
        }
        showView(itemView)
        this.prototypes = prototypes

        // 1. tablayout 绑定
        val tabLayout = binding.tabLayout
        // Old tabs, listeners and containers are cleared first, so repeated binds do not stack
        // listeners or pages.
        tabLayout.removeAllTabs()
        tabLayout.clearOnTabSelectedListeners()
        binding.viewPager.clearOnPageChangeListeners()
        tabContainers.clear()
        for (i in prototypes.indices) {
            val tab = prototypes[i]
            val curTab = tabLayout.newTab()
            curTab.setCustomView(R.layout.is_activity_common_tablayout_item)
            val tabView = curTab.customView
            if (tabView != null) {
                // Padding is 16dp at the start and 8dp at the end.
                tabView.setPadding(
                    context.resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp),
                    0,
                    context.resources.getDimensionPixelSize(R.dimen.is_dimen_8_dp),
                    0
                )
                val titleView: TextView = tabView.findViewById(R.id.is_search_tab_title)!!
                titleView.setText(tab.enumName)
                // The size is given in pixels read from a dimension resource.
                titleView.setTextSize(
                    COMPLEX_UNIT_PX,
                    titleView.context.resources.getDimensionPixelSize(R.dimen.is_dimen_15_sp).toFloat()
                )
                titleView.setTextColor(titleView.context.resources.getColor(R.color.is_text_color_666666))
                val indicatorView: View = tabView.findViewById(R.id.is_search_item_indicator)!!
                indicatorView.setBackgroundResource(R.drawable.is_indicator_yellow)
                // TabLayout selects the first tab added, but the listener is attached only after
                // the loop, so the first tab is styled as selected here.
                if (i == 0) {
                    updateTabView(curTab, true)
                }
            }
            ISUtils.clearViewTooltip(curTab.view)
            tabLayout.addTab(curTab)
            // Adding one container per tab keeps the tab and page indices aligned.
            tabContainers.add(createTabRecycler())
        }
        // 额外的一页，滑到这里后会跳回第一页
        tabContainers.add(createTabRecycler())
        // The superclass moves the pager to the selected tab's index.
        tabLayout.addOnTabSelectedListener(
            object : TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    super.onTabSelected(tab)
                    updateTabView(tab,true)
                    if (tabSwitching){
                        AuthorCenterTracker.instance.trackExampleClick(
                            "storyslide",
                            getSelectedPrototype()?.enumName,
                            null,
                            null,
                            eventTrigger
                        )
                    } else {
                        AuthorCenterTracker.instance.trackExampleClick(
                            "tab",
                            getSelectedPrototype()?.enumName,
                            null,
                            null,
                            eventTrigger
                        )
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    super.onTabUnselected(tab)
                    updateTabView(tab,false)
                }

                // Reselecting a tab does nothing.
                override fun onTabReselected(tab: TabLayout.Tab) {

                }
            })

        // 2. 绑定viewpager
        binding.viewPager.addOnPageChangeListener(object :
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            // For example, with 3 prototypes the pages are 0 to 3, and 3 has no tab; dragging from
            // page 2 still reports position 2, so the indicator follows until page 3 becomes the
            // leading page.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // 区分多item处理,如果是跳到多余的那个页面就不处理
                if (position == this@ContextPrototypeHolder.prototypes!!.size) return
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // 拖动结束停在多余的那页时切回首页
                if (state == ViewPager.SCROLL_STATE_IDLE
                    && binding.viewPager.currentItem == this@ContextPrototypeHolder.prototypes!!.size) {
                    // Jumping without animation keeps the swap invisible, because the extra page
                    // shows the same fictions as page 0; it then fires onPageSelected(0).
                    binding.viewPager.setCurrentItem(0, false)
                }
            }

            override fun onPageSelected(position: Int) {
                // The extra page has no tab to select, so it leaves the tab state, tracking and
                // currentPage unchanged.
                if (position == this@ContextPrototypeHolder.prototypes!!.size) return
                tabSwitching = true
                super.onPageSelected(position)
                tabSwitching = false

                // Refreshes only on a real page change; the post defers it until after this
                // callback returns.
                if (currentPage != position) {
                    binding.viewPager.post({
                        refreshExposure(true)
                    })
                }
                currentPage = position
            }
        })
        val viewPager = binding.viewPager
        // Keeps one neighbour on each side instantiated.
        viewPager.offscreenPageLimit = 1
        // The modulo maps the extra page to prototype 0. For example, with 3 prototypes page 3
        // gives 3 % 3 = 0, matching the page it snaps back to.
        val adapter = ViewPagerAdapter(tabContainers.toList()) {
            val container = tabContainers[it]
            bindFictionList(container, prototypes[it % prototypes.size].fictions)
        }
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
    }
    /**
     * Expects a container built by createTabRecycler, since the cast throws otherwise; it replaces
     * the list and redraws every row.
     */
    private fun bindFictionList(view: RecyclerView, fictions: List<Fiction>?) {
        val adapter = view.adapter as FictionAdapter
        adapter.setFictions(fictions)
        adapter.notifyDataSetChanged()
    }

}
