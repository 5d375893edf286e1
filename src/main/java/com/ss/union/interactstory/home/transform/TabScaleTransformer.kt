/*
 * Scales the title of each TabLayout tab as its ViewPager page slides, so the tab whose page is
 * centred is drawn larger. For each page, transformPage keeps the last absolute position, keyed by
 * the page's root tag, and hands the old and new values to scaleTab. scaleTab resizes the tab's
 * title TextView, both its width and its scale, toward 1.23x when the page is near the centre and
 * toward 1x when it is far away. scaleTabIn and scaleTabOut push a tab straight to either end
 * state. Tabs are found by matching the tag against the FictionType labels or names.
 */
package com.ss.union.interactstory.home.transform

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.Logger
import com.google.android.material.tabs.TabLayout
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import com.ss.union.interactstory.mine.gender.FictionType
import kotlin.math.abs

class TabScaleTransformer(
    arrayOfCategoryStates: Array<FictionType>,
    private val mTabLayout: TabLayout
) : ViewPager.PageTransformer {
    private val mArrayOfCategoryStates = arrayOfCategoryStates
    /**
     * Scale of the title of a fully centred page. Both factors run linearly from this value at
     * position 0 down to 1 at position 1.
     */
    private val scaleFactor = 1.23f
    private val widthFactor = 1.23f
    private val TAG = "MyPageTransformer"
    /**
     * Last absolute position seen for each page tag. transformPage needs this earlier value before
     * it can scale a tab.
     */
    private val lastMap = HashMap<String, Float>()
    /**
     * Unscaled title width for each tab. Every scaled width is computed from this stored base, not
     * from the width already changed.
     */
    private val widthMap = HashMap<String, Int>()

    override fun transformPage(page: View, position: Float) {
        // Pages at or beyond one full page away are skipped, and their last value stays as it was.
        if (position > -1 && position < 1) {
            val currTab = page.findViewById<View>(R.id.root_view)?.tag as? String ?: return
            val currV = abs(position)
            // On the first frame for a tag there is no earlier value, so the position is only
            // recorded.
            if (!lastMap.containsKey(currTab)) {
                lastMap[currTab] = currV
                return
            }
            val lastV = lastMap[currTab]!!

            val tabIndex = getTabIndex(currTab)
            val textView = getTabTextView(currTab)
            Log.e(
                TAG,
                "updateTabScale(),transformPage tabIndex|$tabIndex|currTab|$currTab,currV:$currV|lastV:$lastV"
            )
            // Exact 0 and 1 change nothing here; only the in-between frames scale.
            if (currV > 0 && currV < 1) {
                scaleTab(currTab, textView, tabIndex, currV, lastV)
            }
            lastMap[currTab] = currV
        }
    }

    /**
     * 根据滑动百分比，缩放width和扩大seal
     * @param currType String
     * @param textView TextView
     * @param tabIndex Int
     * @param currV Float
     * @param lastV Float
     */
    private fun scaleTab(
        currType: String,
        textView: TextView?,
        tabIndex: Int,
        currV: Float,
        lastV: Float
    ) {
        if (textView == null) {
            return
        }

        // The base width is taken once, and taken again while it is still 0, since a view that has
        // not been laid out reports width 0.
        if (widthMap.containsKey(currType)) {
            if (widthMap[currType] == 0) {
                widthMap[currType] = textView.width
            }
        } else {
            widthMap[currType] = textView.width
        }
        var textViewWidth = 0
        var scale = 0.0f
        // For the first tab the pivot sits at the left edge, at half of the 17dp dimension, and
        // the text starts at the left, so growth goes only to the right.
        if (tabIndex == 0) {
            textView.pivotX = 0f
            textView.pivotY =
                AppContextHolder.getApplication().resources.getDimensionPixelSize(R.dimen.is_dimen_17_dp) / 2f
            textView.gravity = Gravity.START
        } else {
            textView.gravity = Gravity.CENTER
        }
        // Both branches work out to the same value, 1.23 - 0.23*currV. For example, currV 0.5
        // gives a scale of 1.115 and a base width of 100 gives 111. When currV equals lastV,
        // nothing changes.
        if (currV > lastV) {
            textViewWidth =
                (widthMap[currType]?.times(widthFactor - (widthFactor - 1f) * currV))?.toInt() ?: 0
            textView.width = textViewWidth
            textView.scaleX = scaleFactor - (scaleFactor - 1f) * currV
            textView.scaleY = scaleFactor - (scaleFactor - 1f) * currV
        } else if (currV < lastV) {
            scale = 1f - currV
            textViewWidth =
                (widthMap[currType]?.times(1 + (widthFactor - 1f) * (1f - currV)))?.toInt() ?: 0
            textView.width = textViewWidth
            textView.scaleX = 1f + (scaleFactor - 1f) * (1f - currV)
            textView.scaleY = 1f + (scaleFactor - 1f) * (1f - currV)
        }
        Logger.d(
            TAG,
            "updateTextView $textViewWidth | ${textView.text} | $scale | ${widthMap[currType]}| currV:$currV|lastV:$lastV"
        )
    }

    /**
     * currV 0 with lastV 1 takes the growing branch, so the tab reaches 1.23x scale and 1.23x
     * width.
     */
    fun scaleTabIn(currTab: String) {
        val textView = getTabTextView(currTab)
        if (textView != null) {
            // The work is posted to run later on the view's queue, not at once.
            textView.post {
                scaleTab(currTab, textView, getTabIndex(currTab), 0f, 1f)
            }
        }
    }

    /**
     * currV 1 with lastV 0 takes the shrinking branch, so the tab goes back to 1x scale and its
     * base width.
     */
    fun scaleTabOut(currTab: String) {
        val textView = getTabTextView(currTab)
        if (textView != null) {
            textView.post {
                scaleTab(currTab, textView, getTabIndex(currTab), 1f, 0f)
            }
        }
    }

    /**
     * Returns null when the tab or its custom view is missing.
     */
    private fun getTabTextView(currTab: String): TextView? {
        val tabIndex = getTabIndex(currTab)
        val tabAt = mTabLayout.getTabAt(tabIndex)
        tabAt?.customView?.let {
            return it.findViewById(R.id.is_tab_title)
        }
        return null
    }

    /**
     * Any name that matches no entry falls back to index 0, the first tab.
     */
    fun getTabIndex(name: String): Int {
        for (i in mArrayOfCategoryStates.indices) {
            if (name == mArrayOfCategoryStates[i].getLabel() || name == mArrayOfCategoryStates[i].name) {
                return i
            }
        }
        return 0
    }

}
