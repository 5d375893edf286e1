/*
 * Grows the TabLayout title of the page nearing centre towards 1.23x its size and width while a
 * ViewPager scrolls, and shrinks the title of the page moving away. transformPage takes each
 * page's tab name from its root view tag and compares the current absolute position with the one
 * stored for that tab last time. updateTextView picks growing or shrinking from that direction.
 */
package com.ss.union.interactstory.community.tabs

import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.Logger
import com.google.android.material.tabs.TabLayout
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import java.util.HashMap
import kotlin.math.abs

class TabPageTransformer(private val categoryStates: Array<String>, private val tabLayout: TabLayout)
    : ViewPager.PageTransformer {
    /**
     * Largest scale for a centred title; widthFactor does the same for the view width.
     */
    private val scaleFactor = 1.23f
    private val widthFactor = 1.23f
    private val logTag = "MyPageTransformer"
    /**
     * The first call for a tab only records its position, because a direction needs two readings.
     */
    private val lastScaleMap = HashMap<String, Float>()
    /**
     * Unscaled width recorded the first time a tab is updated, and read again while it is still 0
     * (not laid out yet).
     */
    private val baseWidthMap = HashMap<String, Int>()

    override fun transformPage(view: View, position: Float) {
        //发生偏移时，该view对应的position正常是（-1，1）
        if (position > -1 && position < 1) {
            //页面根视图的tag即对应Tab的名称
            val currTab = view.findViewById<View>(R.id.root_view)?.tag as? String ?: return
            val currV = abs(position)
            if (!lastScaleMap.containsKey(currTab)) {
                lastScaleMap[currTab] = currV
                return
            }
            val lastV = lastScaleMap[currTab]!!
            val tabIndex = getTabIndex(currTab)
            val textView = getTabTitleView(currTab)
            Log.e(logTag, "updateTabScale(),transformPage tabIndex|$tabIndex|currTab|$currTab,currV:$currV|lastV:$lastV")
            // Exactly 0, the settled centre page, is skipped.
            if (currV > 0 && currV < 1) {
                updateTextView(currTab, textView, tabIndex, currV, lastV)
            }
            lastScaleMap[currTab] = currV
        }
    }

    private fun updateTextView(currTab: String, textView: TextView?, tabIndex: Int, currV: Float, lastV: Float) {
        if (textView == null) return

        if (baseWidthMap.containsKey(currTab)) {
            if (baseWidthMap[currTab] == 0 ) {
                this.baseWidthMap[currTab] = textView.width
            }
        } else {
            this.baseWidthMap[currTab] = textView.width
        }

        var newWidth = 0
        var smallScale = 0f
        // The first tab pivots on its left edge, half of 17dp down, so it grows to the right
        // rather than past the start.
        if (tabIndex == 0) {
            textView.pivotX = 0f
            textView.pivotY = AppContextHolder.getApplication().resources.getDimensionPixelSize(R.dimen.is_dimen_17_dp)/2f
            textView.gravity = Gravity.START
        } else {
            textView.gravity = Gravity.CENTER
        }

        // With base 100 and currV 0.4, width is 100*(1.23-0.23*0.4)=113 and scale is 1.138. The
        // grow branch below gives the same figures, since both formulas equal 1+0.23*(1-currV).
        if (currV > lastV) { //离中心越来越远---该tab向原始大小缩小
            baseWidthMap[currTab]?.let {
                newWidth = ((it) * (widthFactor - (widthFactor-1.0f) * currV)).toInt()
            }
            textView.width = newWidth
            textView.scaleX = scaleFactor - (scaleFactor-1.0f) * currV
            textView.scaleY = scaleFactor - (scaleFactor-1.0f) * currV

        } else if (currV < lastV) {//离中心越来越近---该tab向最大比例放大
            smallScale = 1.0f - currV
            baseWidthMap[currTab]?.let {
                newWidth = ((it) * (1.0f + smallScale * (widthFactor-1.0f))).toInt()
            }
            textView.width = newWidth
            textView.scaleX = 1.0f + smallScale * (scaleFactor - 1.0f)
            textView.scaleY = 1.0f + smallScale * (scaleFactor - 1.0f)
        }
        Logger.d(logTag, "updateTextView $newWidth | ${textView.text} | $smallScale | ${baseWidthMap[currTab] }| currV:$currV|lastV:$lastV")
    }

    fun scaleUpTab(currTab: String) {
        val textView = getTabTitleView(currTab)
        textView?.post(object : Runnable {
            override fun run() {
                // currV 0 with lastV 1 takes the grow branch with smallScale 1, giving scale 1.23
                // and width 1.23x base.
                updateTextView(currTab, textView, getTabIndex(currTab) , 0f, 1f)
            }

        })
    }

    fun scaleDownTab(currTab: String) {
        val textView = getTabTitleView(currTab)
        textView?.post(object : Runnable {
            override fun run() {
                // currV 1 above lastV 0 takes the shrink branch, restoring scale 1 and the base
                // width.
                updateTextView(currTab, textView, getTabIndex(currTab) , 1f, 0f)
            }

        })
    }

    private fun getTabTitleView(currTab: String): TextView? {
        val tabIndex = getTabIndex(currTab)
        // Null when the tab is missing or has no custom view, and updateTextView then does
        // nothing.
        return tabLayout.getTabAt(tabIndex)?.customView?.findViewById(R.id.is_tab_title)
    }

    fun getTabIndex(currTab: String): Int {
        for (i in categoryStates.indices) {
            if (currTab == categoryStates[i]) {
                return i
            }
        }
        // Names not found fall back to the first tab.
        return 0
    }
}
