/*
 * Shows the creator data center as two tabs on top of a tabbed base activity, with a fragment
 * behind each tab. The tabTitles list sets the tab count and each tab label. The tab position
 * picks which fragment is built. Selecting a tab restyles its label through UiUtils. Once the base
 * class reports its tabs initialized, selecting a tab also logs a page-show event for it.
 */
package com.ss.union.interactstory.creator.data

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.ISBaseTabActivity
import com.ss.union.interactstory.utils.UiUtils

class CreatorDataCenterActivity : ISBaseTabActivity() {
    /**
     * Its size fixes getItemCount, so one more title means one more tab and page.
     */
    private val tabTitles = listOf<String>("数据概览", "作品分析")

    override fun initView() {
        super.initView()
        titleBar.setTitle("数据中心")
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab == null) return
        UiUtils.setTabSelected(tab, true)
        // Until tabsInitialized is true, selections only restyle the label and send no event.
        if (tabsInitialized) {
            // Position 0 logs overview, and any other position, e.g. 1, logs single.
            if (tab.position == 0) {
                DataEventTracker.trackDataPageShow("overview", trigger)
            } else {
                DataEventTracker.trackDataPageShow("single", trigger)
            }

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Expects a non-null tab, because a null one throws here.
        UiUtils.setTabSelected(tab!!, false)
    }

    override fun createTabCustomView(position: Int): View {
        val view = LayoutInflater.from(this)
            .inflate(R.layout.is_activity_message_tablayout_item, tabLayout, false)
        // The position must be a valid index into tabTitles, here 0 or 1.
        view.findViewById<TextView>(R.id.is_search_tab_title)!!.text = tabTitles[position]
        return view
    }

    override fun getItemCount(): Int {
        return tabTitles.count()
    }

    override fun createFragment(position: Int): Fragment {
        // Position 0 builds TotalDataFragment, and every other position builds
        // FictionDataFragment.
        return if (position == 0) {
            TotalDataFragment()
        } else {
            FictionDataFragment()
        }
    }

    override fun getPageName(): String {
        return "author_data"
    }
}
